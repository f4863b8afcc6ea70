/*
 * Finds the three views of DeviceRegisterSuccessActivity by id and stores them in its fields;
 * unbind sets those fields back to null.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceRegisterSuccessActivity_ViewBinding implements Unbinder {
  private DeviceRegisterSuccessActivity target;

  public DeviceRegisterSuccessActivity_ViewBinding(DeviceRegisterSuccessActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRegisterSuccessActivity_ViewBinding(DeviceRegisterSuccessActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, using the field description, if the view is
    // missing or of the wrong type.
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.llInstall = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'llInstall'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRegisterSuccessActivity target = this.target;
    // Because target is set to null below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegister = null;
    target.llInstall = null;
    target.tvBack = null;
  }
}
