/*
 * Binds the six text views of a map marker info row into the holder's fields and releases them on
 * unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MarkerInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkerInfoAdapter.ViewHolder target;

  public MarkerInfoAdapter$ViewHolder_ViewBinding(MarkerInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id fails with IllegalStateException naming the
    // field, and a view that is not a TextView also fails instead of being assigned.
    target.mTvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type, "field 'mTvNumType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mTvDeviceStatus'", TextView.class);
    target.mTvInstallArea = Utils.findRequiredViewAsType(source, R.id.tv_install_area, "field 'mTvInstallArea'", TextView.class);
    target.mTvInstallAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_address, "field 'mTvInstallAddress'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkerInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared. Nulling the fields stops the
    // holder from keeping the row's views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumType = null;
    target.mTvNum = null;
    target.mTvDeviceStatus = null;
    target.mTvInstallArea = null;
    target.mTvInstallAddress = null;
    target.mTvDeviceType = null;
  }
}
