/*
 * Connects each view field of ChangeDevActivity to its view by layout id and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches the given source view. Every lookup is required: an id missing
 * from the layout or a view of the wrong type throws while binding, and the message names the
 * field involved. unbind nulls every field it set and can run only once.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.SignalView;

public class ChangeDevActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ChangeDevActivity target;

  public ChangeDevActivity_ViewBinding(ChangeDevActivity target) {
    // Uses the whole window content as the root, so all ids are looked up in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDevActivity_ViewBinding(ChangeDevActivity target, View source) {
    this.target = target;

    // Each call both finds and casts the view; the quoted field name is used only in the exception
    // message when the view is missing or has a different type.
    target.tvFailureOne = Utils.findRequiredViewAsType(source, R.id.tv_failure_one, "field 'tvFailureOne'", TextView.class);
    target.tvFailureTwo = Utils.findRequiredViewAsType(source, R.id.tv_failure_two, "field 'tvFailureTwo'", TextView.class);
    target.tvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvHintOne'", TextView.class);
    target.tvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tvHintTwo'", TextView.class);
    target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
    target.mTvDevImei = Utils.findRequiredViewAsType(source, R.id.tv_dev_imei, "field 'mTvDevImei'", TextView.class);
    target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RxRoundProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mTvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'mTvDevType'", TextView.class);
    target.mTvPhaseCounts = Utils.findRequiredViewAsType(source, R.id.tv_phase_counts, "field 'mTvPhaseCounts'", TextView.class);
    target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
    target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
    target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_statue, "field 'ivStatue'", ImageView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeDevActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that uses them
    // after this would hit null.
    target.tvFailureOne = null;
    target.tvFailureTwo = null;
    target.tvHintOne = null;
    target.tvHintTwo = null;
    target.tvHintThree = null;
    target.mTvDevImei = null;
    target.mTvDevName = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.mTvDevType = null;
    target.mTvPhaseCounts = null;
    target.mSignalView = null;
    target.mTvCircleStatus = null;
    target.mIvDevPic = null;
    target.tvHint = null;
    target.llSelf = null;
    target.ivStatue = null;
    target.tvStatue = null;
    target.llProgress = null;
    target.llBottom = null;
    target.tvFeedBack = null;
    target.tvTryAgain = null;
  }
}
