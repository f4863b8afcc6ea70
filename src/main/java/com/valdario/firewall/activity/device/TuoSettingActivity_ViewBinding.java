/*
 * Binds the settings screen's six clickable rows and their six value labels to the activity's
 * fields, and sends every row click to the activity's single onViewClicked handler. The
 * two-argument constructor does all lookups against a source view, and the one-argument form uses
 * the window's decor view as that source. Each lookup fails fast if the id is absent or has the
 * wrong type, so a layout change that drops a view shows up when the binding is built. unbind
 * clears the same fields and listeners in one pass and may run only once per binding.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class TuoSettingActivity_ViewBinding implements Unbinder {
  private TuoSettingActivity target;

  /**
   * The six row views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target reference is dropped.
   */
  private View rlElectricView;

  private View rlTemperatureView;

  private View rlOvercurrentView;

  private View rlHighView;

  private View rlLowView;

  private View rlPhaseView;

  public TuoSettingActivity_ViewBinding(TuoSettingActivity target) {
    // The lookup searches the whole window from the decor view, so the content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TuoSettingActivity_ViewBinding(final TuoSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing; it
    // names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onViewClicked'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricView = view;
    // The listener captures the final target parameter, so clicks keep reaching the activity until
    // unbind removes it. The debouncing base ignores a repeat click that arrives before it
    // re-enables, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels get no listener, and findRequiredViewAsType looks up and casts in one step.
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
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws instead of clearing twice.
    TuoSettingActivity target = this.target;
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

    // Removing each listener cuts the link from the row view back to the activity that the
    // anonymous listener holds.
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
