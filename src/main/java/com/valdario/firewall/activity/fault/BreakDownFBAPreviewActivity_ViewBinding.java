/*
 * Looks up eighteen views of BreakDownFBAPreviewActivity's layout, from iv_site and the address
 * texts through two RecyclerViews to ll_image, tv_submit and ll_replenish, and stores each in the
 * matching activity field. unbind sets the same eighteen fields back to null in the same order. No
 * click listener is attached here, so every binding is field-only.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class BreakDownFBAPreviewActivity_ViewBinding implements Unbinder {
  private BreakDownFBAPreviewActivity target;

  public BreakDownFBAPreviewActivity_ViewBinding(BreakDownFBAPreviewActivity target) {
    // The window's decor view is the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BreakDownFBAPreviewActivity_ViewBinding(BreakDownFBAPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not of the requested class; the first failure stops binding and leaves every later field
    // unset.
    target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    // Two separate lists are bound, rv here and rv_relate_dev below, each a distinct RecyclerView
    // that holds its own adapter.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvReplenish = Utils.findRequiredViewAsType(source, R.id.tv_replenish, "field 'tvReplenish'", TextView.class);
    target.llReplenish = Utils.findRequiredViewAsType(source, R.id.ll_replenish, "field 'llReplenish'", LinearLayout.class);
    // parent_address is a second address text, separate from address bound above.
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.rvRelateDev = Utils.findRequiredViewAsType(source, R.id.rv_relate_dev, "field 'rvRelateDev'", RecyclerView.class);
    target.tvRelateDev = Utils.findRequiredViewAsType(source, R.id.tv_relate_dev, "field 'tvRelateDev'", TextView.class);
  }

  @Override
  public void unbind() {
    BreakDownFBAPreviewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast instead of nulling
    // fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be collected even while the activity object is
    // still referenced.
    target.ivSite = null;
    target.mAddress = null;
    target.mType = null;
    target.mCounts = null;
    target.mTime = null;
    target.tvType = null;
    target.tvReason = null;
    target.tvOwner = null;
    target.tvPattern = null;
    target.mRv = null;
    target.tvExplain = null;
    target.llImage = null;
    target.tvSubmit = null;
    target.tvReplenish = null;
    target.llReplenish = null;
    target.mParentAddress = null;
    target.rvRelateDev = null;
    target.tvRelateDev = null;
  }
}
