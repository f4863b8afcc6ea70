/*
 * Looks up the nine views of one breakdown list row by resource id and assigns them to the holder
 * fields, then clears the same fields on unbind. The constructor must run first, and unbind may
 * run only once, since a second call throws.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MonitoringBreakdownAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MonitoringBreakdownAdapter.ViewHolder target;

  public MonitoringBreakdownAdapter$ViewHolder_ViewBinding(
      MonitoringBreakdownAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.mIvStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_state_icon, "field 'mIvStateIcon'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", RelativeLayout.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringBreakdownAdapter.ViewHolder target = this.target;
    // Rejects a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder keeps no references to the row's views.
    target.mIvStateIcon = null;
    target.mType = null;
    target.mTime = null;
    target.mState = null;
    target.mAddress = null;
    target.mTvAddressDetails = null;
    target.mBottomBtn = null;
    target.mRightBtn = null;
    target.mLeftBtn = null;
  }
}
