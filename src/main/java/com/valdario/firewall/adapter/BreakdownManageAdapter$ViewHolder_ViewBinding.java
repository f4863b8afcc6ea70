/*
 * Connects a BreakdownManageAdapter.ViewHolder to its row views. The constructor looks up eight
 * required views by ID in the source view and stores them in the holder's fields. unbind clears
 * those fields and drops its own reference to the holder. findRequiredViewAsType reports an error
 * that names the field when a view is missing or of the wrong type.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class BreakdownManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BreakdownManageAdapter.ViewHolder target;

  @UiThread
  public BreakdownManageAdapter$ViewHolder_ViewBinding(BreakdownManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvStatusWhoHandled = Utils.findRequiredViewAsType(source, R.id.tv_status_who_handled, "field 'mTvStatusWhoHandled'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", RelativeLayout.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakdownManageAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.mTvStatusWhoHandled = null;
    target.mType = null;
    target.mTime = null;
    target.mAddress = null;
    target.mTvAddressDetails = null;
    target.mBottomBtn = null;
    target.mRightBtn = null;
    target.mLeftBtn = null;
  }
}
