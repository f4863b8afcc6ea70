/*
 * Assigns the name, phone and message TextViews of a person row to its holder and nulls them on
 * unbind.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class InformPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformPersonAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row layout lacks its id or holds a different view type, so the
   * layout must contain all three views.
   */
  public InformPersonAdapter$ViewHolder_ViewBinding(InformPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    InformPersonAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvMsg = null;
  }
}
