/*
 * Connects each view field of AlarmDynamicNewAdapter.ViewHolder to its child view in an inflated
 * row, and later clears those fields again. ButterKnife.bind, called from the ViewHolder
 * constructor, finds this class by the holder's class name plus the _ViewBinding suffix and runs
 * its constructor. unbind is the only way to undo the binding. Each id here matches a @BindView
 * annotation on the holder, so an id or type change has to be made in both places.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlarmDynamicNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept until unbind sets it to null, so that a second
   * unbind can be detected.
   */
  private AlarmDynamicNewAdapter.ViewHolder target;

  /**
   * Looks up every bound id under source, the row's root view, and assigns each result straight to
   * the holder's package-private fields. The quoted field name only appears in the error raised
   * when a view is missing or is of another type.
   */
  @UiThread
  public AlarmDynamicNewAdapter$ViewHolder_ViewBinding(AlarmDynamicNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mProgressLine and mView are typed as plain View, so findRequiredView is used without a cast.
    // The other lookups cast to TextView, LinearLayout, RecyclerView or CircleImageView and fail
    // if the layout's widget is not that class.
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
   * Nulls every field the constructor set, in the same order, so the holder stops referencing the
   * row's views.
   */
  @Override
  public void unbind() {
    AlarmDynamicNewAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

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
