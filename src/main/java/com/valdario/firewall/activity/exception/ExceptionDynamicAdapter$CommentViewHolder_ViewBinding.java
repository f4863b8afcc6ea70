/*
 * Attaches the comment row's nine child views to the fields of
 * ExceptionDynamicAdapter.CommentViewHolder, looking each one up by resource id. ButterKnife.bind
 * in that holder's constructor reaches this constructor. Every lookup is required, so a layout
 * missing any of these ids fails while the holder is being built, and the error message names the
 * field. unbind clears the same fields again.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExceptionDynamicAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a binding is marked
   * as already cleared.
   */
  private ExceptionDynamicAdapter.CommentViewHolder target;

  public ExceptionDynamicAdapter$CommentViewHolder_ViewBinding(ExceptionDynamicAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.mCivProcessIcon = Utils.findRequiredViewAsType(source, R.id.civ_process_icon, "field 'mCivProcessIcon'", CircleImageView.class);
    target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mTvProcess'", TextView.class);
    // Looked up as a plain View with no type cast, so any kind of view carrying this id is
    // accepted.
    target.mVProgressLine = Utils.findRequiredView(source, R.id.v_progress_line, "field 'mVProgressLine'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
    target.mLlRool = Utils.findRequiredViewAsType(source, R.id.ll_rool, "field 'mLlRool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionDynamicAdapter.CommentViewHolder target = this.target;
    // Only the first unbind succeeds; a later call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivProcessIcon = null;
    target.mTvProcess = null;
    target.mVProgressLine = null;
    target.mTvTime = null;
    target.mTvTeam = null;
    target.mTvComment = null;
    target.mTvContent = null;
    target.mRvSon = null;
    target.mLlRool = null;
  }
}
