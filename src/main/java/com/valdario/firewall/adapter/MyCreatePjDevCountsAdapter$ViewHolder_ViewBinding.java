/*
 * Connects the device-count row holder's icon, type label, count label and divider fields to the
 * views found by id in its row, and clears them again on unbind. Each lookup is required, so a row
 * layout that lacks one of these ids fails when the binding is constructed.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyCreatePjDevCountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCreatePjDevCountsAdapter.ViewHolder target;

  public MyCreatePjDevCountsAdapter$ViewHolder_ViewBinding(
      MyCreatePjDevCountsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvDeviceType = Utils.findRequiredViewAsType(source, R.id.iv_device_type, "field 'mIvDeviceType'", ImageView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvDeviceCounts = Utils.findRequiredViewAsType(source, R.id.tv_device_counts, "field 'mTvDeviceCounts'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    MyCreatePjDevCountsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDeviceType = null;
    target.mTvDeviceType = null;
    target.mTvDeviceCounts = null;
    target.mLine = null;
  }
}
