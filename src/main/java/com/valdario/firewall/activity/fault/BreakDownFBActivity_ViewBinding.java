/*
 * Connects BreakDownFBActivity's fields to the views under a source view and routes clicks on the
 * add-related-event and submit views to the activity's onViewClicked. The constructor does all
 * lookups at once. unbind reverses them by nulling the fields and removing the two listeners, and
 * may be called only once per binding.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class BreakDownFBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BreakDownFBActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; submitView below is kept for the
   * same reason.
   */
  private View addRelateDevView;

  private View submitView;

  public BreakDownFBActivity_ViewBinding(BreakDownFBActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BreakDownFBActivity_ViewBinding(final BreakDownFBActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing under
    // source or the view has another type, so layout and fields must match.
    target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mBreakdownIcon = Utils.findRequiredViewAsType(source, R.id.breakdown_icon, "field 'mBreakdownIcon'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.llReplenish = Utils.findRequiredViewAsType(source, R.id.ll_replenish, "field 'llReplenish'", LinearLayout.class);
    target.llDisposing = Utils.findRequiredViewAsType(source, R.id.ll_disposing, "field 'llDisposing'", LinearLayout.class);
    target.edtReplenish = Utils.findRequiredViewAsType(source, R.id.edt_replenish, "field 'edtReplenish'", PLEditText.class);
    target.replenishCurrentLength = Utils.findRequiredViewAsType(source, R.id.replenish_current_length, "field 'replenishCurrentLength'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTypeUpdate = Utils.findRequiredViewAsType(source, R.id.ll_type_update, "field 'llTypeUpdate'", LinearLayout.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mBreakdownStatusTfl = Utils.findRequiredViewAsType(source, R.id.breakdown_status_tfl, "field 'mBreakdownStatusTfl'", TagFlowLayout.class);
    target.mBreakdownReasonTfl = Utils.findRequiredViewAsType(source, R.id.breakdown_reason_tfl, "field 'mBreakdownReasonTfl'", TagFlowLayout.class);
    target.mDisposingTfl = Utils.findRequiredViewAsType(source, R.id.disposing_tfl, "field 'mDisposingTfl'", TagFlowLayout.class);
    target.mBreakdownStatusHint = Utils.findRequiredViewAsType(source, R.id.breakdown_status_hint, "field 'mBreakdownStatusHint'", TextView.class);
    target.mRelateDevTfl = Utils.findRequiredViewAsType(source, R.id.relate_dev_tfl, "field 'mRelateDevTfl'", TagFlowLayout.class);
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.add_relate_dev, "field 'mAddRelateDev' and method 'onViewClicked'");
    target.mAddRelateDev = Utils.castView(view, R.id.add_relate_dev, "field 'mAddRelateDev'", TextView.class);
    addRelateDevView = view;
    // The debouncing listener drops repeat clicks in quick succession and passes the clicked view
    // on, so one onViewClicked method serves both click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckOwner = Utils.findRequiredViewAsType(source, R.id.ck_owner, "field 'ckOwner'", CheckBox.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // Same pattern as add_relate_dev, sharing the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRelate = Utils.findRequiredViewAsType(source, R.id.ll_relate, "field 'llRelate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreakDownFBActivity target = this.target;
    // A second call finds target already null and throws, because the first call set it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSite = null;
    target.mClickEnableView = null;
    target.mAddressDetails = null;
    target.mParentAddress = null;
    target.mBreakdownIcon = null;
    target.mType = null;
    target.mTime = null;
    target.llReplenish = null;
    target.llDisposing = null;
    target.edtReplenish = null;
    target.replenishCurrentLength = null;
    target.llType = null;
    target.llTypeUpdate = null;
    target.tvAlarmType = null;
    target.mCounts = null;
    target.mBreakdownStatusTfl = null;
    target.mBreakdownReasonTfl = null;
    target.mDisposingTfl = null;
    target.mBreakdownStatusHint = null;
    target.mRelateDevTfl = null;
    target.mAddRelateDev = null;
    target.ckOwner = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mRv = null;
    target.mSubmit = null;
    target.llRelate = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reach the activity.
    addRelateDevView.setOnClickListener(null);
    addRelateDevView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
