/*
 * Looks up the seven row views of a breaker node list holder by resource ID, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run on the UI thread.
 * Each lookup throws an exception naming the field if the ID is missing from the row layout, and
 * unbind may be called only once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;

public class BreakerNodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind call
   * is detected.
   */
  private BreakerNodeListAdapter.ViewHolder target;

  @UiThread
  public BreakerNodeListAdapter$ViewHolder_ViewBinding(BreakerNodeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must be present under the given source view, and every lookup except the plain dot
    // view is also cast to the field's declared type.
    target.mTvNodeNum = Utils.findRequiredViewAsType(source, R.id.tv_node_num, "field 'mTvNodeNum'", TextView.class);
    target.mVNewNodeCircle = Utils.findRequiredView(source, R.id.v_new_node_circle, "field 'mVNewNodeCircle'");
    target.mLlNodeSwitch = Utils.findRequiredViewAsType(source, R.id.ll_node_switch, "field 'mLlNodeSwitch'", LinearLayout.class);
    target.mIvModeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_node_switch, "field 'mIvModeSwitch'", ImageView.class);
    target.mTvNodeName = Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'mTvNodeName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", LittleCircleTextView.class);
    target.mTvNodeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_node_switch, "field 'mTvNodeSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakerNodeListAdapter.ViewHolder target = this.target;
    // The holder's own reference is cleared first, so repeated calls throw instead of passing
    // silently, and the holder is no longer kept by this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNodeNum = null;
    target.mVNewNodeCircle = null;
    target.mLlNodeSwitch = null;
    target.mIvModeSwitch = null;
    target.mTvNodeName = null;
    target.mTvStatus = null;
    target.mTvNodeSwitch = null;
  }
}
