/*
 * Binds the views of a RoofingFBActivity layout to the activity's fields, and routes taps on the
 * submit view and the refresh-location row to the activity's onViewClicked. The constructor runs
 * every lookup at once. Each lookup is required, so a missing id or a view of the wrong class
 * fails right there, with the quoted field name in the message. unbind reverses the work: it nulls
 * every field it set and detaches both click listeners, and it may run only once per binding.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoofingFBActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value means the bindings are already
   * gone.
   */
  private RoofingFBActivity target;

  /**
   * Kept only so unbind can detach the submit listener; the activity's mSubmit field is nulled
   * before that happens.
   */
  private View viewSubmit;

  /**
   * Kept for the same reason as viewSubmit, for the refresh-location row.
   */
  private View viewRefreshLocation;

  public RoofingFBActivity_ViewBinding(RoofingFBActivity target) {
    // Using the window's decor view as the root lets the search cover the whole window, not just
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoofingFBActivity_ViewBinding(final RoofingFBActivity target, View source) {
    this.target = target;

    View view;
    target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
    target.mAlarmTypeTfl = Utils.findRequiredViewAsType(source, R.id.alarm_type_tfl, "field 'mAlarmTypeTfl'", TagFlowLayout.class);
    // The view is looked up first and cast separately because it also needs a click listener, so
    // the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a tap that comes before the previous one has been let
    // through, so a quick double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mAlarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'mAlarmIcon'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvPhotoRed = Utils.findRequiredViewAsType(source, R.id.tv_photo_red, "field 'tvPhotoRed'", TextView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    target.mIvRefreshLocation = Utils.findRequiredViewAsType(source, R.id.iv_refresh_location, "field 'mIvRefreshLocation'", ImageView.class);
    // The refresh-location row is bound both as a field and as a click source; the icon inside it
    // (mIvRefreshLocation) has no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_refresh_location, "field 'mLlRefreshLocation' and method 'onViewClicked'");
    target.mLlRefreshLocation = Utils.castView(view, R.id.ll_refresh_location, "field 'mLlRefreshLocation'", LinearLayout.class);
    viewRefreshLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoofingFBActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSite = null;
    target.mClickEnableView = null;
    target.mAlarmTypeTfl = null;
    target.mSubmit = null;
    target.mRv = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mAddress = null;
    target.mParentAddress = null;
    target.mAddressDetails = null;
    target.mType = null;
    target.mTime = null;
    target.mCounts = null;
    target.mAlarmIcon = null;
    target.llType = null;
    target.tvPhotoRed = null;
    target.mTvLocationAddress = null;
    target.mIvRefreshLocation = null;
    target.mLlRefreshLocation = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity alive after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRefreshLocation.setOnClickListener(null);
    viewRefreshLocation = null;
  }
}
