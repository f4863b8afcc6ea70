/*
 * Attaches the layout's settings switch to ClockInSettingActivity.mSwBigscreenLocation and
 * detaches it again. findRequiredViewAsType throws if sw_bigscreen_location is missing or is not a
 * Switch. The one-argument constructor searches the activity window's decor view.
 */
package com.valdario.firewall.activity.clockin;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ClockInSettingActivity_ViewBinding implements Unbinder {
  private ClockInSettingActivity target;

  public ClockInSettingActivity_ViewBinding(ClockInSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInSettingActivity_ViewBinding(ClockInSettingActivity target, View source) {
    this.target = target;

    target.mSwBigscreenLocation = Utils.findRequiredViewAsType(source, R.id.sw_bigscreen_location, "field 'mSwBigscreenLocation'", Switch.class);
  }

  @Override
  public void unbind() {
    ClockInSettingActivity target = this.target;
    // unbind may run only once per binding; the first call nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwBigscreenLocation = null;
  }
}
