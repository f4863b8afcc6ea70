/*
 * Connects EventRowAdapter's holder to an event row layout, looking up the time, state, address,
 * detail, type and button views by id, and clearing all ten fields on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventRowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventRowAdapter.ViewHolder target;

  public EventRowAdapter$ViewHolder_ViewBinding(EventRowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    // The counts and feedback-type views are optional lookups: if the layout lacks them, the
    // fields are left null. The required lookups instead throw on a missing or mismatched view.
    target.mTvCounts = Utils.findOptionalViewAsType(source, R.id.tv_counts, "field 'mTvCounts'", TextView.class);
    target.mTvFbType = Utils.findOptionalViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    // The bottom button bar must be a RelativeLayout in every layout, because its lookup casts to
    // that class.
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", RelativeLayout.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    EventRowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before the fields are cleared, so any further unbind throws at the
    // check above.
    this.target = null;

    target.mTime = null;
    target.mTvState = null;
    target.mAddress = null;
    target.mTvAddressDetails = null;
    target.mType = null;
    target.mTvCounts = null;
    target.mTvFbType = null;
    target.mBottomBtn = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
  }
}
