/*
 * Looks up the two setting rows of MicroNodeActivity by id, writes them into its fields, and nulls
 * those fields on unbind. No click listeners are attached here; the activity sets its own in
 * initEvent.
 */
package com.valdario.firewall.activity.device.micro;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MicroNodeActivity_ViewBinding implements Unbinder {
  private MicroNodeActivity target;

  public MicroNodeActivity_ViewBinding(MicroNodeActivity target) {
    // Searches from the window's decor view, so the content view must already be set or both
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MicroNodeActivity_ViewBinding(MicroNodeActivity target, View source) {
    this.target = target;

    target.rlAlarmSetting = Utils.findRequiredViewAsType(source, R.id.rl_alarm_setting, "field 'rlAlarmSetting'", RelativeLayout.class);
    target.rlAutoSetting = Utils.findRequiredViewAsType(source, R.id.rl_auto_setting, "field 'rlAutoSetting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MicroNodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAlarmSetting = null;
    target.rlAutoSetting = null;
  }
}
