/*
 * Looks up each view of one alarm list row by resource id and stores it in the matching field of
 * the holder, then clears those fields again on unbind. The constructor fills all twelve fields at
 * once, and unbind may run only once after it, because a second call throws. Each lookup fails
 * with an error naming the field when the id is absent or the view has a different type.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MonitoringAlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, and that null marks the binding
   * as cleared.
   */
  private MonitoringAlarmAdapter.ViewHolder target;

  public MonitoringAlarmAdapter$ViewHolder_ViewBinding(MonitoringAlarmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class; the
    // quoted field text is used only in the error message when the lookup fails.
    target.mIvStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_state_icon, "field 'mIvStateIcon'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mTvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'mTvCounts'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", RelativeLayout.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringAlarmAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, since target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.mIvStateIcon = null;
    target.mTime = null;
    target.mState = null;
    target.mTvCounts = null;
    target.mTvFbType = null;
    target.mAddress = null;
    target.mTvAddressDetails = null;
    target.mType = null;
    target.mRv = null;
    target.mBottomBtn = null;
    target.mRightBtn = null;
    target.mLeftBtn = null;
  }
}
