/*
 * Connects DeviceManageAdapter's holder to its layout, finding the name and count text views when
 * built and clearing them on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceManageAdapter.ViewHolder target;

  public DeviceManageAdapter$ViewHolder_ViewBinding(DeviceManageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so a repeated unbind hits the check
    // above and throws.
    this.target = null;

    target.mTvName = null;
    target.mTvCount = null;
  }
}
