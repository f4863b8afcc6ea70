/*
 * Connects DevInstallSelectSiteAdapter's holder to its layout, finding the name text and the check
 * image by id and clearing both on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DevInstallSelectSiteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DevInstallSelectSiteAdapter.ViewHolder target;

  public DevInstallSelectSiteAdapter$ViewHolder_ViewBinding(DevInstallSelectSiteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a different view class fails with an
    // exception.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevInstallSelectSiteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCheck = null;
  }
}
