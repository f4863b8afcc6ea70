/*
 * Binds the settings screen's six clickable rows, their six value labels and one extra label to
 * the activity, and sends every row click to the activity's onViewClicked. Lookups run against a
 * given source view, or against the window's decor view in the one-argument constructor. They fail
 * at construction if an id is missing or has the wrong type. unbind reverses all of this once,
 * clearing the thirteen fields and the six listeners.
 */
package com.valdario.firewall.activity.device.aveda;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AvedaSettingActivity_ViewBinding implements Unbinder {
  private AvedaSettingActivity target;

  /**
   * Row views are held here as well as on the target, so their listeners can still be removed
   * after this.target is nulled in unbind.
   */
  private View rlElectricView;

  private View rlTemperatureView;

  private View rlOvercurrentView;

  private View rlHighView;

  private View rlLowView;

  private View rlPhaseView;

  public AvedaSettingActivity_ViewBinding(AvedaSettingActivity target) {
    // The content view must be set before this runs, since every lookup searches the decor view
    // and a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public AvedaSettingActivity_ViewBinding(final AvedaSettingActivity target, View source) {
    this.target = target;

    View view;
    // The message text names the field and click method that need this id, and appears only in the
    // exception when the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onViewClicked'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricView = view;
    // Each anonymous listener holds the final target parameter, so it keeps the activity reachable
    // until unbind clears it. The debouncing base ignores a repeat click that lands before it
    // re-enables.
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
    view = Utils.findRequiredView(source, R.id.rl_overcurrent, "field 'rlOvercurrent' and method 'onViewClicked'");
    target.rlOvercurrent = Utils.castView(view, R.id.rl_overcurrent, "field 'rlOvercurrent'", RelativeLayout.class);
    rlOvercurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOvercurrent = Utils.findRequiredViewAsType(source, R.id.tv_overcurrent, "field 'tvOvercurrent'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.rl_phase, "field 'rlPhase' and method 'onViewClicked'");
    target.rlPhase = Utils.castView(view, R.id.rl_phase, "field 'rlPhase'", RelativeLayout.class);
    rlPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
    // tv_six is bound as a plain label with no click handler, so it has no saved view or listener
    // to clear in unbind.
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    AvedaSettingActivity target = this.target;
    // A second unbind finds target already null and throws here, before reaching the listener
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlElectric = null;
    target.tvElectric = null;
    target.rlTemperature = null;
    target.tvTemperature = null;
    target.rlOvercurrent = null;
    target.tvOvercurrent = null;
    target.rlHigh = null;
    target.tvHigh = null;
    target.rlLow = null;
    target.tvLow = null;
    target.rlPhase = null;
    target.tvPhase = null;
    target.tvSix = null;

    // The target's fields are nulled first, and then each row's listener is detached and its saved
    // reference dropped.
    rlElectricView.setOnClickListener(null);
    rlElectricView = null;
    rlTemperatureView.setOnClickListener(null);
    rlTemperatureView = null;
    rlOvercurrentView.setOnClickListener(null);
    rlOvercurrentView = null;
    rlHighView.setOnClickListener(null);
    rlHighView = null;
    rlLowView.setOnClickListener(null);
    rlLowView = null;
    rlPhaseView.setOnClickListener(null);
    rlPhaseView = null;
  }
}
