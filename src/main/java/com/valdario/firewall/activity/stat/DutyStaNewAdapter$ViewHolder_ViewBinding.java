/*
 * Connects a DutyStaNewAdapter.ViewHolder to the views of one row. The constructor looks up
 * fifteen views by id in the given row view and stores them in the holder's fields. unbind() sets
 * those same fields back to null. It is reached through ButterKnife.bind in the holder's
 * constructor, and unbind() may run only once per instance.
 */
package com.valdario.firewall.activity.stat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DutyStaNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind() sets it to null so that a second unbind call can be
   * detected.
   */
  private DutyStaNewAdapter.ViewHolder target;

  public DutyStaNewAdapter$ViewHolder_ViewBinding(DutyStaNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from source
    // or the view has another type, so the item layout must contain every one of these ids.
    target.mFm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'mFm'", FrameLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    // mLine is kept as a plain View, so no type check is made for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'mTvContentOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'mTvContentTwo'", TextView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'mTvTitleThree'", TextView.class);
    target.mTvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'mTvContentThree'", TextView.class);
  }

  @Override
  public void unbind() {
    DutyStaNewAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are dropped; the views themselves are left untouched.
    target.mFm = null;
    target.mIvHead = null;
    target.mTvHead = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mIvArrow = null;
    target.mRootRl = null;
    target.mExpandableLayout = null;
    target.mLine = null;
    target.mTvTitleOne = null;
    target.mTvContentOne = null;
    target.mTvTitleTwo = null;
    target.mTvContentTwo = null;
    target.mTvTitleThree = null;
    target.mTvContentThree = null;
  }
}
