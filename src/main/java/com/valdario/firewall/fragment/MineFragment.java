/*
 * Renders the user profile tab and routes its menu rows to other screens. On each resume it fills
 * the name and avatar from values read through ShareUtils. The label shows realName when it is
 * set, otherwise userName; the avatar is either an image loaded from the stored userHead URL or,
 * when that URL is empty, a text badge built from realName. mUserHeadUrl is set in onResume and
 * read again in onViewClicked, so tapping the avatar previews the URL loaded at the last resume.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.TrackActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.feedback.HelpAndFbActivity;
import com.valdario.firewall.activity.mine.MyProjectActivity;
import com.valdario.firewall.activity.mine.SettingActivity;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的-Fragment
 */
@YJViewInject(contentViewId = R.layout.fragment_mine)
public class MineFragment extends BaseLazyFragment {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.user_head)
    CircleImageView mUserHead;
    @BindView(R.id.user_head_tv)
    TextView mUserHeadTv;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.my_project)
    RelativeLayout mMyProject;
    @BindView(R.id.my_maintenance)
    RelativeLayout mMyMaintenance;
    @BindView(R.id.renew)
    RelativeLayout mRenew;
    @BindView(R.id.setting)
    RelativeLayout mSetting;
    @BindView(R.id.feed_back)
    RelativeLayout mFeedBack;

    @BindView(R.id.track)
    RelativeLayout mTrack;


    private String mUserHeadUrl;

    /**
     * Controls whether the root layout consumes clicks; it needs bound views, since mLlRoot is
     * null before binding and after unbind.
     */
    public void setRootViewClickable(boolean isClickable) {
        mLlRoot.setClickable(isClickable);
    }

    @Override
    protected void initView(View view) {
        /** 渐变色*/
        int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#E2EFFF")};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colors);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        /*****************初始化用户信息 start*****************/
        String realName = ShareUtils.getString("realName");
        // An empty realName makes the label fall back to userName.
        if (realName.isEmpty()) {
            mUserName.setText(ShareUtils.getString("userName"));
        } else {
            mUserName.setText(ShareUtils.getString("realName"));
        }

        mUserHeadUrl = ShareUtils.getString("userHead");
        KLog.e("realName: " + realName);
        if (mUserHeadUrl.isEmpty()) {
            mUserHeadTv.setVisibility(View.VISIBLE);
            // The badge keeps the last two characters, so "ABCD" shows "CD"; a name of two
            // characters or fewer is shown whole, and an empty one leaves the badge blank.
            if (realName.length() > 2) {
                mUserHeadTv.setText(realName.substring(realName.length() - 2));
            } else {
                mUserHeadTv.setText(realName);
            }
        } else {
            // With a URL, the text badge is hidden and YJUtils.setHead loads the image into
            // mUserHead.
            mUserHeadTv.setVisibility(View.GONE);
            YJUtils.setHead(mUserHead, mUserHeadUrl);
        }
        /*****************初始化用户信息 end*****************/


    }

    @Override
    protected void lazyLoadData() {

    }


    /**
     * All seven ids share this one handler, and the switch picks the action by the id of the
     * clicked view.
     */
    @OnClick({R.id.user_head,R.id.track, R.id.my_project, R.id.my_maintenance, R.id.renew, R.id.setting, R.id.feed_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.user_head:
                // A preview opens only when an avatar URL exists, and it gets a one-item list
                // holding that URL.
                if (!mUserHeadUrl.isEmpty()) {
                    List<String> urls = new ArrayList<>();
                    urls.add(mUserHeadUrl);
                    PreviewMediaActivity.statAct(mContext, 1, urls, 0);
                }
                break;
            case R.id.track:
                skipActivity(TrackActivity.class);
                break;
            case R.id.my_project:
                skipActivity(MyProjectActivity.class);
                break;
            case R.id.my_maintenance:
                // Maintenance and renew open no screen; each only shows a "coming soon" notice.
                showInfo("敬请期待");
                break;
            case R.id.renew:
                showInfo("敬请期待");
                break;
            case R.id.setting:
                skipActivity(SettingActivity.class);
                break;
            case R.id.feed_back:
                skipActivity(HelpAndFbActivity.class);
                break;
            default:
                break;
        }
    }
}
