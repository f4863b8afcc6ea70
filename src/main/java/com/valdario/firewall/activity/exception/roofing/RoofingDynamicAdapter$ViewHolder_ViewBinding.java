/*
 * Connects each view field of RoofingDynamicAdapter.ViewHolder to its view in an inflated item
 * row, and releases those fields later. ButterKnife.bind, called in the holder's constructor,
 * creates this class with the holder and the row's root view. The constructor keeps the holder and
 * assigns every field by resource id. unbind() then nulls the same fields and the stored holder,
 * so each binding can be released exactly once and a second call throws.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoofingDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is kept so unbind() can clear them, and it is set to null
   * afterwards to mark the binding as released.
   */
  private RoofingDynamicAdapter.ViewHolder target;

  /**
   * Runs each lookup in order against source. The quoted third argument is the field description
   * used in the error when an id is absent, so one missing view stops binding at that lookup and
   * leaves the later fields unassigned.
   */
  @UiThread
  public RoofingDynamicAdapter$ViewHolder_ViewBinding(RoofingDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mProgressLine and mView are looked up as plain View with no cast. Every other field goes
    // through findRequiredViewAsType, which also casts to the given class and fails if the view in
    // the layout has a different type.
    target.mProgressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'mProgressLine'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUpdateTag = Utils.findRequiredViewAsType(source, R.id.tv_update_tag, "field 'tvUpdateTag'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.mProcessTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'mProcessTv'", TextView.class);
    // The process icon must be a CircleImageView in the row layout, because the adapter sets both
    // drawable resources and operator avatars on this field.
    target.mProcessIcon = Utils.findRequiredViewAsType(source, R.id.process_icon, "field 'mProcessIcon'", CircleImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mRelateEventInfo = Utils.findRequiredViewAsType(source, R.id.relate_event_info, "field 'mRelateEventInfo'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mOwner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'mOwner'", TextView.class);
    target.tvHiddenStatue = Utils.findRequiredViewAsType(source, R.id.tv_hidden_statue, "field 'tvHiddenStatue'", TextView.class);
    target.tvHiddenDescription = Utils.findRequiredViewAsType(source, R.id.tv_hidden_description, "field 'tvHiddenDescription'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mReasonReplenish = Utils.findRequiredViewAsType(source, R.id.reason_replenish, "field 'mReasonReplenish'", TextView.class);
    target.mReasonDetail = Utils.findRequiredViewAsType(source, R.id.reason_detail, "field 'mReasonDetail'", TextView.class);
    target.mReasonDetailReplenish = Utils.findRequiredViewAsType(source, R.id.reason_detail_replenish, "field 'mReasonDetailReplenish'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mTvPhotoAndVideoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_and_video_hint, "field 'mTvPhotoAndVideoHint'", TextView.class);
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mRvPdf = Utils.findRequiredViewAsType(source, R.id.rv_pdf, "field 'mRvPdf'", RecyclerView.class);
    target.mFeedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'mFeedbackLl'", LinearLayout.class);
    target.mRoolLl = Utils.findRequiredViewAsType(source, R.id.rool_ll, "field 'mRoolLl'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.llHidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'llHidden'", LinearLayout.class);
    target.tvFeedbackTag = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tag, "field 'tvFeedbackTag'", TextView.class);
    target.tvUpdateRecord = Utils.findRequiredViewAsType(source, R.id.tv_update_record, "field 'tvUpdateRecord'", TextView.class);
  }

  /**
   * Copies the holder into a local before clearing the field, so the null check and the clearing
   * act on the same reference. After this call the holder's view fields are null and must not be
   * touched by adapter code.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoofingDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, in the same order. A field added to the
    // holder needs a line both here and in the constructor.
    target.mProgressLine = null;
    target.mTime = null;
    target.tvComment = null;
    target.tvTeam = null;
    target.tvName = null;
    target.tvUpdateTag = null;
    target.mContent = null;
    target.llDetail = null;
    target.tvTitleDetail = null;
    target.tvDetail = null;
    target.mProcessTv = null;
    target.mProcessIcon = null;
    target.mType = null;
    target.mRelateEventInfo = null;
    target.mState = null;
    target.mOwner = null;
    target.tvHiddenStatue = null;
    target.tvHiddenDescription = null;
    target.mReason = null;
    target.mReasonReplenish = null;
    target.mReasonDetail = null;
    target.mReasonDetailReplenish = null;
    target.mDescribe = null;
    target.mTvPhotoAndVideoHint = null;
    target.mRvSon = null;
    target.mRvPdf = null;
    target.mFeedbackLl = null;
    target.mRoolLl = null;
    target.mView = null;
    target.mLLContent = null;
    target.llImage = null;
    target.tvUpdate = null;
    target.llHidden = null;
    target.tvFeedbackTag = null;
    target.tvUpdateRecord = null;
  }
}
