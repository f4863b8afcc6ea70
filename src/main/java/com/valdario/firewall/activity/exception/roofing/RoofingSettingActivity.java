/*
 * Settings menu screen: each row opens another screen, chosen by the id of the tapped row. Only
 * the feedback-type row is visible, because initView hides the event-rules row.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ExceptionNewEventGenerActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_exception_setting, title = "天面封堵设置")
public class RoofingSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_feedback_type_setting)
    RelativeLayout mRlFeedbackTypeSetting;
    @BindView(R.id.rl_event_new_rules)
    RelativeLayout mRlEventNewRules;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The row is hidden but its click case stays below, so making it visible again is enough
        // to reach ExceptionNewEventGenerActivity.
        mRlEventNewRules.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rl_feedback_type_setting, R.id.rl_event_new_rules})
    public void onViewClicked(View view) {
        // Rows are told apart by view id. An id that is not listed falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_feedback_type_setting:
                skipActivity(RoofingFBTypeSettingActivity.class);
                break;
            case R.id.rl_event_new_rules:
                skipActivity(ExceptionNewEventGenerActivity.class);
                break;
        }
    }
}
