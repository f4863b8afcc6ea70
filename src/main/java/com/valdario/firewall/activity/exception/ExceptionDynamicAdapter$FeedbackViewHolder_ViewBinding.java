/*
 * Binds the fourteen views of an ExceptionDynamicAdapter.FeedbackViewHolder from one item view. It
 * uses the same process icon, progress line, time, team, comment, content, nested list and ll_rool
 * ids as the common holder. It adds a feedback block with description, photo-and-video hint and
 * location address texts. No listeners are installed; unbind nulls all fourteen fields and throws
 * if called twice.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ExceptionDynamicAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private ExceptionDynamicAdapter.FeedbackViewHolder target;

  /**
   * source is one row's root, and lookups stay inside it, so the same ids in other rows do not
   * interfere.
   */
  public ExceptionDynamicAdapter$FeedbackViewHolder_ViewBinding(ExceptionDynamicAdapter.FeedbackViewHolder target, View source) {
    this.target = target;

    target.mCivProcessIcon = Utils.findRequiredViewAsType(source, R.id.civ_process_icon, "field 'mCivProcessIcon'", CircleImageView.class);
    target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mTvProcess'", TextView.class);
    // Typed as a plain View, so v_progress_line may be any view class.
    target.mVProgressLine = Utils.findRequiredViewAsType(source, R.id.v_progress_line, "field 'mVProgressLine'", View.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The feedback-only views start here. ll_feedback, tv_describe, tv_photo_and_video_hint,
    // tv_location_address_hint and tv_location_address must all be in this row layout, or the
    // holder cannot be created.
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvPhotoAndVideoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_and_video_hint, "field 'mTvPhotoAndVideoHint'", TextView.class);
    // mRvSon sits between the media hint and the location texts, and only its reference is bound
    // here.
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mTvLocationAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_location_address_hint, "field 'mTvLocationAddressHint'", TextView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    // ll_rool is looked up last, so a layout missing it fails only after the thirteen earlier
    // fields have been assigned.
    target.mLlRool = Utils.findRequiredViewAsType(source, R.id.ll_rool, "field 'mLlRool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionDynamicAdapter.FeedbackViewHolder target = this.target;
    // Nulling target right after this check makes a repeated unbind fail here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivProcessIcon = null;
    target.mTvProcess = null;
    target.mVProgressLine = null;
    target.mTvTime = null;
    target.mTvTeam = null;
    target.mTvComment = null;
    target.mTvContent = null;
    target.mLlFeedback = null;
    target.mTvDescribe = null;
    target.mTvPhotoAndVideoHint = null;
    target.mRvSon = null;
    target.mTvLocationAddressHint = null;
    target.mTvLocationAddress = null;
    target.mLlRool = null;
  }
}
