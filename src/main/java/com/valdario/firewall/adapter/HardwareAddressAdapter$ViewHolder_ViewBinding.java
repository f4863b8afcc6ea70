/*
 * Binds the address text, the device-count text and the LittleCircleTextView status view of a
 * HardwareAddressAdapter row holder. Unbind nulls all three, so the holder keeps no view
 * references afterwards.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;

public class HardwareAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HardwareAddressAdapter.ViewHolder target;

  public HardwareAddressAdapter$ViewHolder_ViewBinding(HardwareAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The status view is typed as LittleCircleTextView, so tv_status in the row layout must be
    // that view class.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", LittleCircleTextView.class);
  }

  @Override
  public void unbind() {
    HardwareAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // silent no-op.
    this.target = null;

    target.mTvAddress = null;
    target.mTvCount = null;
    target.mTvStatus = null;
  }
}
