/*
 * Second tab of the event configuration screen. It holds the project id from its arguments and
 * sends each tapped row to a rule screen. The hint row opens the rule explanation. Each of the
 * five event rows opens `AlarmEventRuleActivity` with one boolean flag set, and that flag tells
 * the shared screen which event category to edit.
 */
package com.valdario.firewall.activity.mine.event;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;

/**
 * 事件通知规则
 */
@YJViewInject(contentViewId = R.layout.activity_event_notification_rule)
public class EventNotificationRuleFragment extends BaseLazyFragment {


    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rl_alarm_event)
    RelativeLayout rlAlarmEvent;
    @BindView(R.id.rl_exception_event)
    RelativeLayout rlExceptionEvent;
    @BindView(R.id.rl_failure_event)
    RelativeLayout rlFailureEvent;
    @BindView(R.id.rl_hazard_event)
    RelativeLayout rlHazardEvent;
    @BindView(R.id.rl_feedback_fire_event)
    RelativeLayout rlFeedbackFireEvent;
    /**
     * Read in `initView` from the "mProjectId" argument; `getArguments()` must not be null, which
     * `EventPostingActivity` ensures by setting the arguments.
     */
    private String mProjectId;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView(View view) {

        mProjectId = getArguments().getString("mProjectId");

    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.ll_hint, R.id.rl_alarm_event, R.id.rl_exception_event, R.id.rl_failure_event, R.id.rl_feedback_fire_event, R.id.rl_hazard_event})
    public void onViewClicked(View view) {

        // The project id is sent on under the key "projectId", not "mProjectId", so the target
        // activities read that key.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", mProjectId);

        switch (view.getId()) {

            case R.id.ll_hint:
                skipActivity(EventRuleHintActivity.class, bundle);
                break;

            // Only one flag is put per tap, and each tap gets a new Bundle, so no flag is left
            // over from an earlier tap.
            case R.id.rl_alarm_event:

                bundle.putBoolean("isAlarm", true);
                skipActivity(AlarmEventRuleActivity.class, bundle);
                break;

            case R.id.rl_exception_event:

                bundle.putBoolean("isException", true);
                skipActivity(AlarmEventRuleActivity.class, bundle);
                break;

            case R.id.rl_failure_event:

                bundle.putBoolean("isFailure", true);
                skipActivity(AlarmEventRuleActivity.class, bundle);
                break;

            case R.id.rl_feedback_fire_event:

                bundle.putBoolean("isFire", true);
                skipActivity(AlarmEventRuleActivity.class, bundle);
                break;

            case R.id.rl_hazard_event:

                bundle.putBoolean("isHazard", true);
                skipActivity(AlarmEventRuleActivity.class, bundle);
                break;
        }

    }
}
