/*
 * Connects six setting rows and six matching value labels in a MicroTripSettingActivity's layout
 * to the activity, and disconnects them on unbind. Each row is found by id, cast to
 * RelativeLayout, stored on the activity and kept in a private field. That field lets the row's
 * click listener, which forwards to the activity's onViewClicked, be removed later. The labels are
 * only assigned and get no listener. Construction must follow setting the layout, and unbind is
 * allowed once.
 */
package com.valdario.firewall.activity.device.micro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MicroTripSettingActivity_ViewBinding implements Unbinder {
  private MicroTripSettingActivity target;

  /**
   * Six row references held only for unbind. They are the same objects as rlPower through
   * rlElectric on the activity, which unbind nulls before it reaches these.
   */
  private View rlPowerClick;
  private View rlTemperatureClick;
  private View rlHighClick;
  private View rlStrikeClick;
  private View rlLowClick;
  private View rlElectricClick;

  /**
   * Uses the window decor view as the search root, so every id looked up below has to be reachable
   * from the activity's content view.
   */
  public MicroTripSettingActivity_ViewBinding(MicroTripSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it, and that captured reference is why
   * unbind must detach them.
   */
  public MicroTripSettingActivity_ViewBinding(final MicroTripSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    rlPowerClick = view;
    // Every row routes to the one onViewClicked, so the activity tells rows apart by the view it
    // receives; for example, a tap on rl_temperature arrives as the rlTemperature view. Debouncing
    // drops a second tap that lands before a posted task re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temperature, "field 'rlTemperature' and method 'onViewClicked'");
    target.rlTemperature = Utils.castView(view, R.id.rl_temperature, "field 'rlTemperature'", RelativeLayout.class);
    rlTemperatureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high, "field 'rlHigh' and method 'onViewClicked'");
    target.rlHigh = Utils.castView(view, R.id.rl_high, "field 'rlHigh'", RelativeLayout.class);
    rlHighClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strike, "field 'rlStrike' and method 'onViewClicked'");
    target.rlStrike = Utils.castView(view, R.id.rl_strike, "field 'rlStrike'", RelativeLayout.class);
    rlStrikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_low, "field 'rlLow' and method 'onViewClicked'");
    target.rlLow = Utils.castView(view, R.id.rl_low, "field 'rlLow'", RelativeLayout.class);
    rlLowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onViewClicked'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels are bound last and without listeners. If any tv id is missing or is not a
    // TextView, findRequiredViewAsType throws after the rows already have their listeners.
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvStrike = Utils.findRequiredViewAsType(source, R.id.tv_strike, "field 'tvStrike'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroTripSettingActivity target = this.target;
    // Clearing target first makes a repeated call throw here rather than reach the row fields
    // below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPower = null;
    target.rlTemperature = null;
    target.rlHigh = null;
    target.rlStrike = null;
    target.rlLow = null;
    target.rlElectric = null;
    target.tvPower = null;
    target.tvTemperature = null;
    target.tvHigh = null;
    target.tvStrike = null;
    target.tvLow = null;
    target.tvElectric = null;

    // Listeners are removed through the private copies because the activity's row fields were just
    // set to null.
    rlPowerClick.setOnClickListener(null);
    rlPowerClick = null;
    rlTemperatureClick.setOnClickListener(null);
    rlTemperatureClick = null;
    rlHighClick.setOnClickListener(null);
    rlHighClick = null;
    rlStrikeClick.setOnClickListener(null);
    rlStrikeClick = null;
    rlLowClick.setOnClickListener(null);
    rlLowClick = null;
    rlElectricClick.setOnClickListener(null);
    rlElectricClick = null;
  }
}
