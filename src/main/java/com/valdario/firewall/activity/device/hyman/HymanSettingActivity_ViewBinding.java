/*
 * Wires three clickable rows and three text labels from a HymanSettingActivity's layout into the
 * activity, and undoes that wiring on request. The constructor looks up each view by id and stores
 * it on the activity. For each row it also keeps the view in a private field and installs a click
 * listener that forwards to the activity's onViewClicked. unbind clears the activity's fields and
 * then those listeners. The lookups throw if an id is missing, so the binding must be made once
 * the layout with these ids is in place, and unbind may run only once.
 */
package com.valdario.firewall.activity.device.hyman;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HymanSettingActivity_ViewBinding implements Unbinder {
  private HymanSettingActivity target;

  /**
   * Row views kept apart from the activity's fields so unbind can still remove their listeners
   * after it has nulled the activity's references.
   */
  private View rlOneClick;
  private View rlTwoClick;
  private View rlThreeClick;

  /**
   * Searches the window's whole decor view, so the activity's content view must already hold every
   * id looked up below.
   */
  public HymanSettingActivity_ViewBinding(HymanSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for ids. Each lookup throws IllegalStateException naming the field
   * if the id is absent or the view has the wrong type, so a layout change must keep these ids and
   * types.
   */
  public HymanSettingActivity_ViewBinding(final HymanSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClick = view;
    // All three rows share the one onViewClicked handler, which receives the clicked view and has
    // to tell the rows apart by it. The debouncing listener drops a click that comes before a
    // posted task re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels get no listener, so unbind only has to null them.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  public void unbind() {
    HymanSettingActivity target = this.target;
    // A second call fails here instead of reaching the listener views below, which were set to
    // null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;

    // Removing the listeners drops their captured reference to the activity, which the row views
    // would otherwise keep alive.
    rlOneClick.setOnClickListener(null);
    rlOneClick = null;
    rlTwoClick.setOnClickListener(null);
    rlTwoClick = null;
    rlThreeClick.setOnClickListener(null);
    rlThreeClick = null;
  }
}
