/*
 * Wires the activity's view fields and click handling. The constructor looks up each view by id in
 * a source view, casts it to its field type and stores it, and sends clicks on the close, reset,
 * feedback and refresh-location views to onViewClicked through debouncing listeners. unbind clears
 * these fields and detaches the listeners, and it may run only once.
 */
package com.valdario.firewall.activity.exception;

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

public class ExceptionFBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private ExceptionFBActivity target;

  /**
   * The four click-bound views are kept so unbind can remove their listeners.
   */
  private View closeView;

  private View tvResetView;

  private View tvFeedbackView;

  private View llRefreshLocationView;

  /**
   * Uses the window's decor view as the source, so the content layout must already be set.
   */
  public ExceptionFBActivity_ViewBinding(ExceptionFBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionFBActivity_ViewBinding(final ExceptionFBActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the library throws and uses the description string in its error
    // message.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTflFeedbackType = Utils.findRequiredViewAsType(source, R.id.tfl_feedback_type, "field 'mTflFeedbackType'", TagFlowLayout.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onViewClicked'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    tvFeedbackView = view;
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
    llRefreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionFBActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTflFeedbackType = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mRv = null;
    target.mTvReset = null;
    target.mTvLocationAddress = null;
    target.mTvFeedback = null;
    target.mClickEnableView = null;
    target.mIvRefreshLocation = null;
    target.mLlRefreshLocation = null;

    // Removes the listeners so the views no longer reference the activity after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    llRefreshLocationView.setOnClickListener(null);
    llRefreshLocationView = null;
  }
}
