/*
 * Binds DeviceRegisterSelectDeviceActivity's search box, list and confirm label into
 * clearEditText, mRv and tvSure. The search field is found by the id edt_search and must be a
 * ClearEditText. Every lookup throws when the view is missing or of another type. No click
 * listeners are set here, so unbind only nulls the three fields, and it rejects a second call.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.ClearEditText;

public class DeviceRegisterSelectDeviceActivity_ViewBinding implements Unbinder {
  private DeviceRegisterSelectDeviceActivity target;

  public DeviceRegisterSelectDeviceActivity_ViewBinding(DeviceRegisterSelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRegisterSelectDeviceActivity_ViewBinding(DeviceRegisterSelectDeviceActivity target, View source) {
    this.target = target;

    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'clearEditText'", ClearEditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRegisterSelectDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEditText = null;
    target.mRv = null;
    target.tvSure = null;
  }
}
