/*
 * Binds the six clickable setting rows of MicroAlarmSettingActivity, and the text label beside
 * each, to views found in a layout, and clears them again on unbind. The constructor looks up each
 * view by resource id and writes it into the activity's fields. Clicks on every row go through a
 * debouncing listener to the activity's single onViewClicked handler. The row views are also kept
 * in this object's own fields, so unbind can detach those listeners after the activity's fields
 * have been nulled. unbind may run only once per instance.
 */
package com.valdario.firewall.activity.device.micro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MicroAlarmSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MicroAlarmSettingActivity target;

  /**
   * Each of these six fields keeps a row whose click listener was set here, so unbind can remove
   * that listener later.
   */
  private View rlPowerView;

  private View rlHighView;

  private View rlLowView;

  private View rlElectricView;

  private View rlTemperatureView;

  private View rlStrikeView;

  public MicroAlarmSettingActivity_ViewBinding(MicroAlarmSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MicroAlarmSettingActivity_ViewBinding(final MicroAlarmSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error. Each row is found, cast, stored and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    rlPowerView = view;
    // The clicked row is passed through as p0, so onViewClicked has to tell the six rows apart by
    // their view ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text labels get no listener, so no view field is kept for them.
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_high, "field 'rlHigh' and method 'onViewClicked'");
    target.rlHigh = Utils.castView(view, R.id.rl_high, "field 'rlHigh'", RelativeLayout.class);
    rlHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_low, "field 'rlLow' and method 'onViewClicked'");
    target.rlLow = Utils.castView(view, R.id.rl_low, "field 'rlLow'", RelativeLayout.class);
    rlLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onViewClicked'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_temperature, "field 'rlTemperature' and method 'onViewClicked'");
    target.rlTemperature = Utils.castView(view, R.id.rl_temperature, "field 'rlTemperature'", RelativeLayout.class);
    rlTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_strike, "field 'rlStrike' and method 'onViewClicked'");
    target.rlStrike = Utils.castView(view, R.id.rl_strike, "field 'rlStrike'", RelativeLayout.class);
    rlStrikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStrike = Utils.findRequiredViewAsType(source, R.id.tv_strike, "field 'tvStrike'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroAlarmSettingActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind fails fast at the check above.
    this.target = null;

    target.rlPower = null;
    target.tvPower = null;
    target.rlHigh = null;
    target.tvHigh = null;
    target.rlLow = null;
    target.tvLow = null;
    target.rlElectric = null;
    target.tvElectric = null;
    target.rlTemperature = null;
    target.tvTemperature = null;
    target.rlStrike = null;
    target.tvStrike = null;

    // Removing the listeners drops their references to target, which the anonymous classes
    // captured from the constructor's final parameter.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlHighView.setOnClickListener(null);
    rlHighView = null;
    rlLowView.setOnClickListener(null);
    rlLowView = null;
    rlElectricView.setOnClickListener(null);
    rlElectricView = null;
    rlTemperatureView.setOnClickListener(null);
    rlTemperatureView = null;
    rlStrikeView.setOnClickListener(null);
    rlStrikeView = null;
  }
}
