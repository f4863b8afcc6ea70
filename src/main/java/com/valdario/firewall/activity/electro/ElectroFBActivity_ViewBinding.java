/*
 * Wires an ElectroFBActivity's views into its fields from a root view, and sends clicks on three
 * of them to its onViewClicked handler; unbind later undoes all of it. The one-argument
 * constructor uses the window's decor view as the root. Both constructors look up every view by
 * resource id, and a missing view fails with an error that names the field. The three clickable
 * views are also kept here, so unbind can detach their listeners after the target's fields are
 * cleared. unbind works once per binding, and a second call throws.
 */
package com.valdario.firewall.activity.electro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ElectroFBActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private ElectroFBActivity target;

  /**
   * Kept only so unbind can remove the close view's listener; the two fields below follow the same
   * pattern for their views.
   */
  private View closeClickView;

  private View feedbackClickView;

  private View refreshLocationClickView;

  public ElectroFBActivity_ViewBinding(ElectroFBActivity target) {
    // The root defaults to the activity's decor view, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ElectroFBActivity_ViewBinding(final ElectroFBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // handler, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one doClick call, so a quick
    // double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives all three click sources and must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it to the given class. It fails if the id is
    // missing or the view has a different type.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'tvAlarmReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mTflFeedbackType = Utils.findRequiredViewAsType(source, R.id.tfl_feedback_type, "field 'mTflFeedbackType'", TagFlowLayout.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onViewClicked'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
    target.mIvRefreshLocation = Utils.findRequiredViewAsType(source, R.id.iv_refresh_location, "field 'mIvRefreshLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh_location, "field 'mLlRefreshLocation' and method 'onViewClicked'");
    target.mLlRefreshLocation = Utils.castView(view, R.id.ll_refresh_location, "field 'mLlRefreshLocation'", LinearLayout.class);
    refreshLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElectroFBActivity target = this.target;
    // A second unbind throws instead of clearing fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields drops its references into the view tree.
    target.mClose = null;
    target.tvAddressName = null;
    target.tvPlaceName = null;
    target.tvAlarmReason = null;
    target.tvTime = null;
    target.tvCount = null;
    target.mTflFeedbackType = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mRv = null;
    target.mTvLocationAddress = null;
    target.mTvFeedback = null;
    target.mClickEnableView = null;
    target.mIvRefreshLocation = null;
    target.mLlRefreshLocation = null;
    target.rlLocation = null;
    target.llLocation = null;

    // The listeners are detached because the anonymous listeners capture the target, and the views
    // would otherwise keep holding them.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    refreshLocationClickView.setOnClickListener(null);
    refreshLocationClickView = null;
  }
}
