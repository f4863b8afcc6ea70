/*
 * Fills the five view fields of an AddRelateDevAdapter.ViewHolder by looking up ids in the row
 * view, and clears them again in unbind(), which may run only once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddRelateDevAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddRelateDevAdapter.ViewHolder target;

  public AddRelateDevAdapter$ViewHolder_ViewBinding(AddRelateDevAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises IllegalStateException naming the field, so
    // the item layout must hold all five ids.
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvTimeCounts = Utils.findRequiredViewAsType(source, R.id.tv_time_counts, "field 'mTvTimeCounts'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRelateDevAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so a repeated call fails on the check above.
    this.target = null;

    target.mCb = null;
    target.mTvAddress = null;
    target.mIvDeviceIcon = null;
    target.mTvDeviceType = null;
    target.mTvTimeCounts = null;
  }
}
