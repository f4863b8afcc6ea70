/*
 * Connects each view field of the adapter's ViewHolder to the view with the matching id in a bound
 * item view, and clears those fields again on unbind. The constructor does all lookups at once,
 * right after the holder is created. Utils.findRequiredView and findRequiredViewAsType throw an
 * IllegalStateException if an id is absent from the layout, or if a view has the wrong class. The
 * quoted field names in each call appear only in that error text. The unbind method may run once
 * per binding.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BreakDownDynamicNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, and that null is how a second unbind
   * is detected.
   */
  private BreakDownDynamicNewAdapter.ViewHolder target;

  /**
   * The source view is the inflated item root that is searched for each id; every lookup below is
   * required, so the layout must contain all of these ids.
   */
  public BreakDownDynamicNewAdapter$ViewHolder_ViewBinding(BreakDownDynamicNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The progress line is bound as a plain View, so no class check is made for it, unlike every
    // other field.
    target.mProgressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'mProgressLine'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.mProcessTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'mProcessTv'", TextView.class);
    // Checked against CircleImageView, so the process_icon view in the layout must be that class
    // or a subclass of it.
    target.mProcessIcon = Utils.findRequiredViewAsType(source, R.id.process_icon, "field 'mProcessIcon'", CircleImageView.class);
    target.mRelateEventInfo = Utils.findRequiredViewAsType(source, R.id.relate_event_info, "field 'mRelateEventInfo'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mReplenish = Utils.findRequiredViewAsType(source, R.id.replenish, "field 'mReplenish'", TextView.class);
    target.mOwner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'mOwner'", TextView.class);
    target.mDisposeStatus = Utils.findRequiredViewAsType(source, R.id.dispose_status, "field 'mDisposeStatus'", TextView.class);
    target.mTvPhotoAndVideoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_and_video_hint, "field 'mTvPhotoAndVideoHint'", TextView.class);
    // The two RecyclerViews bound here and on the next line get their layout managers and adapters
    // later, in onBindViewHolder, not here.
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mRvPdf = Utils.findRequiredViewAsType(source, R.id.rv_pdf, "field 'mRvPdf'", RecyclerView.class);
    target.mFeedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'mFeedbackLl'", LinearLayout.class);
    target.mRoolLl = Utils.findRequiredViewAsType(source, R.id.rool_ll, "field 'mRoolLl'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvUpdateRecord = Utils.findRequiredViewAsType(source, R.id.tv_update_record, "field 'tvUpdateRecord'", TextView.class);
    target.tvUpdateTag = Utils.findRequiredViewAsType(source, R.id.tv_update_tag, "field 'tvUpdateTag'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copy to a local variable so the field can be cleared before the holder's views are released.
    BreakDownDynamicNewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the holder no longer keeps
    // its views reachable.
    target.mProgressLine = null;
    target.mTime = null;
    target.tvComment = null;
    target.tvTeam = null;
    target.tvPerson = null;
    target.mContent = null;
    target.llDetail = null;
    target.tvTitleDetail = null;
    target.tvDetail = null;
    target.mLLContent = null;
    target.mProcessTv = null;
    target.mProcessIcon = null;
    target.mRelateEventInfo = null;
    target.mDescribe = null;
    target.mType = null;
    target.mReason = null;
    target.mReplenish = null;
    target.mOwner = null;
    target.mDisposeStatus = null;
    target.mTvPhotoAndVideoHint = null;
    target.mRvSon = null;
    target.mRvPdf = null;
    target.mFeedbackLl = null;
    target.mRoolLl = null;
    target.llImage = null;
    target.tvUpdateRecord = null;
    target.tvUpdateTag = null;
    target.tvUpdate = null;
  }
}
