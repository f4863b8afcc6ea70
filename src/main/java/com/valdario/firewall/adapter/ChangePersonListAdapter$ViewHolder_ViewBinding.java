/*
 * Looks up the six views of a person list row by resource ID into the holder's fields and nulls
 * them again on unbind. The constructor must run on the UI thread. A missing ID throws an
 * exception naming the field, and unbind works only once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangePersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws instead of clearing the fields again.
   */
  private ChangePersonListAdapter.ViewHolder target;

  @UiThread
  public ChangePersonListAdapter$ViewHolder_ViewBinding(ChangePersonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mIvSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_selected_icon, "field 'mIvSelectedIcon'", ImageView.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePersonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mHeadTv = null;
    target.mName = null;
    target.mTvRole = null;
    target.mIvSelectedIcon = null;
    target.mLine = null;
  }
}
