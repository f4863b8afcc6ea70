/*
 * Message center screen with two entries, dynamic messages and system messages, each with an icon
 * that carries a count badge. initView attaches a BadgeView to the top-right of each icon with
 * fixed counts. Clicks on either entry reach onViewClicked through the bindings, and only the
 * dynamic entry opens MsgNotificationActivity.
 */
package com.valdario.firewall.activity.home;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.view.BadgeView;

@YJViewInject(contentViewId = R.layout.activity_msg_center, title = "消息通知")
public class MsgCenterActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.iv_dynamic_msg)
    ImageView mIvDynamicMsg;
    @BindView(R.id.tv_the_newest_dynamic_msg_time)
    TextView mTvTheNewestDynamicMsgTime;
    @BindView(R.id.tv_the_newest_dynamic_msg)
    TextView mTvTheNewestDynamicMsg;
    @BindView(R.id.rl_dynamic_msg)
    RelativeLayout mRlDynamicMsg;
    @BindView(R.id.iv_sys_msg)
    ImageView mIvSysMsg;
    @BindView(R.id.tv_the_newest_sys_msg_time)
    TextView mTvTheNewestSysMsgTime;
    @BindView(R.id.tv_the_newest_sys_msg)
    TextView mTvTheNewestSysMsg;
    @BindView(R.id.rl_sys_msg)
    RelativeLayout mRlSysMsg;
    /**
     * Badge One sits on the dynamic-message icon and badge Two on the system-message icon.
     */
    private BadgeView mBadgeViewOne;
    private BadgeView mBadgeViewTwo;

    @Override
    protected void initView() {
        mBadgeViewOne = new BadgeView(this);
        mBadgeViewOne.setBadgeMargin(0, 7, 6, 0);
        mBadgeViewOne.setTargetView(mIvDynamicMsg);
        mBadgeViewOne.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        // Both counts are fixed literals set once here, not read from any data.
        mBadgeViewOne.setBadgeCount(10);
        mBadgeViewTwo = new BadgeView(this);
        mBadgeViewTwo.setBadgeMargin(0, 7, 6, 0);
        mBadgeViewTwo.setTargetView(mIvSysMsg);
        mBadgeViewTwo.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        mBadgeViewTwo.setBadgeCount(11);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rl_dynamic_msg, R.id.rl_sys_msg})
    public void onViewClicked(View view) {

        // A click on the system entry matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_dynamic_msg:
                skipActivity(MsgNotificationActivity.class);
                break;
        }
    }
}
