/*
 * Connects a DeviceListAdapter.ViewHolder to the five text views of its item layout and later
 * releases them. The constructor looks up each view by id inside the source view and stores it in
 * the matching holder field. unbind clears those fields and the stored target, and it may run only
 * once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  @UiThread
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // source view or the view found is not a TextView.
    target.mTvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type, "field 'mTvNumType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mInstallArea = Utils.findRequiredViewAsType(source, R.id.install_area, "field 'mInstallArea'", TextView.class);
    target.mInstallAddress = Utils.findRequiredViewAsType(source, R.id.install_address, "field 'mInstallAddress'", TextView.class);
    target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'mDeviceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumType = null;
    target.mTvNum = null;
    target.mInstallArea = null;
    target.mInstallAddress = null;
    target.mDeviceType = null;
  }
}
