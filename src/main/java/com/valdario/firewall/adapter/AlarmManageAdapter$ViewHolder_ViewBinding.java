/*
 * Attaches each view field of an alarm list row holder to the view with its id in the inflated
 * row, and clears those fields again on unbind. The constructor looks up the ten views with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. Because
 * of this, a layout change that drops an id fails as soon as the row is created. unbind nulls the
 * same fields and can run once per binding.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AlarmManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmManageAdapter.ViewHolder target;

  /**
   * Runs from the ViewHolder constructor through ButterKnife.bind, so the holder's fields are
   * ready before onBindViewHolder reads them.
   */
  public AlarmManageAdapter$ViewHolder_ViewBinding(AlarmManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvStatusWhoHandled = Utils.findRequiredViewAsType(source, R.id.tv_status_who_handled, "field 'mTvStatusWhoHandled'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'mTvCounts'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", RelativeLayout.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmManageAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatusWhoHandled = null;
    target.mTime = null;
    target.mTvCounts = null;
    target.mTvFbType = null;
    target.mAddress = null;
    target.mTvAddressDetails = null;
    target.mType = null;
    target.mBottomBtn = null;
    target.mRightBtn = null;
    target.mLeftBtn = null;
  }
}
