/*
 * Connects BreakerNodeSettingActivity's fields to views in its layout and routes clicks on six
 * settings rows to the activity's onViewClicked. The constructor looks up each row's value text,
 * arrow image and clickable RelativeLayout by id, failing at once if one is missing or of the
 * wrong type. It keeps each clickable row so the listener can be removed later. unbind reverses
 * all of this: it clears every field on the activity, detaches every listener, and may run only
 * once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class BreakerNodeSettingActivity_ViewBinding implements Unbinder {
    private BreakerNodeSettingActivity target;

    /**
     * Each clickable row is kept apart from the activity's field, so unbind can still detach its
     * listener after the activity's fields have been nulled.
     */
    private View viewElecUpSet;
    private View viewVoltUpDownSet;
    private View viewLeakCurrentUpSet;
    private View viewSensitivityAlarmSet;
    private View viewTemperatureUpDownSet;
    private View viewAutoTripSet;

    /**
     * Uses the window's decor view as the root, so each id is searched for across the whole window
     * content.
     */
    public BreakerNodeSettingActivity_ViewBinding(BreakerNodeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BreakerNodeSettingActivity_ViewBinding(final BreakerNodeSettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable row: found as a plain View, cast into the activity field,
        // stored for unbind, then given a listener.
        View view;
        target.mTvElecUpValue = Utils.findRequiredViewAsType(source, R.id.tv_elec_up_value, "field 'mTvElecUpValue'", TextView.class);
        target.mIvArrowOne = Utils.findRequiredViewAsType(source, R.id.iv_arrow_one, "field 'mIvArrowOne'", ImageView.class);
        // The description names both the field and the click method, so the error raised for a
        // missing id points to both.
        view = Utils.findRequiredView(source, R.id.rl_elec_up_set, "field 'mRlElecUpSet' and method 'onViewClicked'");
        target.mRlElecUpSet = Utils.castView(view, R.id.rl_elec_up_set, "field 'mRlElecUpSet'", RelativeLayout.class);
        viewElecUpSet = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before passing one on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one activity method can serve all six rows.
                target.onViewClicked(p0);
            }
        });
        target.mTvVoltUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_volt_up_down_value, "field 'mTvVoltUpDownValue'", TextView.class);
        target.mIvArrowTwo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_two, "field 'mIvArrowTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_volt_up_down_set, "field 'mRlVoltUpDownSet' and method 'onViewClicked'");
        target.mRlVoltUpDownSet = Utils.castView(view, R.id.rl_volt_up_down_set, "field 'mRlVoltUpDownSet'", RelativeLayout.class);
        viewVoltUpDownSet = view;
        // Same steps as the first row: find, cast, keep for unbind, attach a debounced listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLeakCurrentUpValue = Utils.findRequiredViewAsType(source, R.id.tv_leak_current_up_value, "field 'mTvLeakCurrentUpValue'", TextView.class);
        target.mIvArrowThree = Utils.findRequiredViewAsType(source, R.id.iv_arrow_three, "field 'mIvArrowThree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_leak_current_up_set, "field 'mRlLeakCurrentUpSet' and method 'onViewClicked'");
        target.mRlLeakCurrentUpSet = Utils.castView(view, R.id.rl_leak_current_up_set, "field 'mRlLeakCurrentUpSet'", RelativeLayout.class);
        viewLeakCurrentUpSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTemperatureUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_up_down_value, "field 'mTvTemperatureUpDownValue'", TextView.class);
        target.mIvArrowFour = Utils.findRequiredViewAsType(source, R.id.iv_arrow_four, "field 'mIvArrowFour'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_temperature_up_down_set, "field 'mRlTemperatureUpDownSet' and method 'onViewClicked'");
        target.mRlTemperatureUpDownSet = Utils.castView(view, R.id.rl_temperature_up_down_set, "field 'mRlTemperatureUpDownSet'", RelativeLayout.class);
        viewTemperatureUpDownSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sensitivity row is bound after the temperature row; the order of lookups does not
        // change the result, since each id is independent.
        target.mTvSensitivityAlarmValue = Utils.findRequiredViewAsType(source, R.id.tv_sensitivity_alarm_value, "field 'mTvSensitivityAlarmValue'", TextView.class);
        target.mIvArrowFive = Utils.findRequiredViewAsType(source, R.id.iv_arrow_five, "field 'mIvArrowFive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sensitivity_alarm_set, "field 'mRlSensitivityAlarmSet' and method 'onViewClicked'");
        target.mRlSensitivityAlarmSet = Utils.castView(view, R.id.rl_sensitivity_alarm_set, "field 'mRlSensitivityAlarmSet'", RelativeLayout.class);
        viewSensitivityAlarmSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAutoTripValue = Utils.findRequiredViewAsType(source, R.id.tv_auto_trip_value, "field 'mTvAutoTripValue'", TextView.class);
        target.mIvArrowSix = Utils.findRequiredViewAsType(source, R.id.iv_arrow_six, "field 'mIvArrowSix'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_auto_trip_set, "field 'mRlAutoTripSet' and method 'onViewClicked'");
        target.mRlAutoTripSet = Utils.castView(view, R.id.rl_auto_trip_set, "field 'mRlAutoTripSet'", RelativeLayout.class);
        viewAutoTripSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first; a second call finds null and throws
        // IllegalStateException.
        BreakerNodeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these lets the activity drop its references to the views.
        target.mTvElecUpValue = null;
        target.mIvArrowOne = null;
        target.mRlElecUpSet = null;
        target.mTvVoltUpDownValue = null;
        target.mIvArrowTwo = null;
        target.mRlVoltUpDownSet = null;
        target.mTvLeakCurrentUpValue = null;
        target.mIvArrowThree = null;
        target.mRlLeakCurrentUpSet = null;
        target.mTvTemperatureUpDownValue = null;
        target.mIvArrowFour = null;
        target.mRlTemperatureUpDownSet = null;
        target.mTvSensitivityAlarmValue = null;
        target.mIvArrowFive = null;
        target.mRlSensitivityAlarmSet = null;
        target.mTvAutoTripValue = null;
        target.mIvArrowSix = null;
        target.mRlAutoTripSet = null;

        // Listeners are removed because each one refers to the activity through target, which
        // would keep the activity reachable from its views.
        viewElecUpSet.setOnClickListener(null);
        viewElecUpSet = null;
        viewVoltUpDownSet.setOnClickListener(null);
        viewVoltUpDownSet = null;
        viewLeakCurrentUpSet.setOnClickListener(null);
        viewLeakCurrentUpSet = null;
        viewTemperatureUpDownSet.setOnClickListener(null);
        viewTemperatureUpDownSet = null;
        viewSensitivityAlarmSet.setOnClickListener(null);
        viewSensitivityAlarmSet = null;
        viewAutoTripSet.setOnClickListener(null);
        viewAutoTripSet = null;
    }
}
