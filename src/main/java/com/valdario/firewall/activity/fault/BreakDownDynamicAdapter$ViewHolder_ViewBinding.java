/*
 * Fills the view fields of an adapter row holder from its inflated row layout, and later clears
 * them. The constructor must run before unbind, and unbind works only once.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class BreakDownDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, which marks the bindings as cleared.
   */
  private BreakDownDynamicAdapter.ViewHolder target;

  public BreakDownDynamicAdapter$ViewHolder_ViewBinding(BreakDownDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id stops construction with an error naming the field.
    // The progress line is kept as a plain View because only its visibility is used.
    target.mProgressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'mProgressLine'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mProcessTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'mProcessTv'", TextView.class);
    target.mProcessIcon = Utils.findRequiredViewAsType(source, R.id.process_icon, "field 'mProcessIcon'", ImageView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mFeedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'mFeedbackLl'", LinearLayout.class);
    target.mRoolLl = Utils.findRequiredViewAsType(source, R.id.rool_ll, "field 'mRoolLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreakDownDynamicAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mProgressLine = null;
    target.mTime = null;
    target.mContent = null;
    target.mProcessTv = null;
    target.mProcessIcon = null;
    target.mState = null;
    target.mDescribe = null;
    target.mRvSon = null;
    target.mFeedbackLl = null;
    target.mRoolLl = null;
  }
}
