/*
 * Connects ClockInAdapter's row holder to its layout: the constructor looks up the type, time and
 * address views by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ClockInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockInAdapter.ViewHolder target;

  public ClockInAdapter$ViewHolder_ViewBinding(ClockInAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or using another view class
    // for it, fails here with an exception.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since the holder reference was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvAddress = null;
  }
}
