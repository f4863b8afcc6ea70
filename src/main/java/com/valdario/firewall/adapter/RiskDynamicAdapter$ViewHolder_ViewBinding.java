/*
 * Binds the ten views of one risk-timeline row into the fields of a RiskDynamicAdapter.ViewHolder,
 * and releases them on unbind. The constructor looks up each view by id inside the row's root
 * view, checking the expected type where one is given. unbind nulls the same fields so the holder
 * stops referring to the views.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class RiskDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiskDynamicAdapter.ViewHolder target;

  @UiThread
  public RiskDynamicAdapter$ViewHolder_ViewBinding(RiskDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
    // field. Every row layout must therefore contain all ten ids.
    target.mProcessIcon = Utils.findRequiredViewAsType(source, R.id.process_icon, "field 'mProcessIcon'", ImageView.class);
    target.mProcessTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'mProcessTv'", TextView.class);
    // findRequiredView is used here and for no type check, because the field is a plain View.
    target.mProgressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'mProgressLine'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mSituation = Utils.findRequiredViewAsType(source, R.id.situation, "field 'mSituation'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mFeedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'mFeedbackLl'", LinearLayout.class);
    target.mRoolLl = Utils.findRequiredViewAsType(source, R.id.rool_ll, "field 'mRoolLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RiskDynamicAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessIcon = null;
    target.mProcessTv = null;
    target.mProgressLine = null;
    target.mTime = null;
    target.mContent = null;
    target.mSituation = null;
    target.mDescribe = null;
    target.mRvSon = null;
    target.mFeedbackLl = null;
    target.mRoolLl = null;
  }
}
