/*
 * Settings menu with two rows: one opens the feedback-type settings screen and the other opens the
 * new-event generation rule screen. Clicks on both rows arrive at onViewClicked, which chooses the
 * target screen by view id.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_exception_setting, title = "异常设置")
public class ExceptionSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_feedback_type_setting)
    RelativeLayout mRlFeedbackTypeSetting;
    @BindView(R.id.rl_event_new_rules)
    RelativeLayout mRlEventNewRules;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {


    }


    @OnClick({R.id.rl_feedback_type_setting, R.id.rl_event_new_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback_type_setting:
                //跳转到 反馈类型
                skipActivity(ExceptionFBTypeSettingActivity.class);
                break;
            case R.id.rl_event_new_rules:
                skipActivity(ExceptionNewEventGenerActivity.class);
                break;
            default:
                break;
        }
    }
}
