/*
 * Connects DutyPersonListAdapter's holder to its layout, finding the name and phone text views and
 * the call icon by id, and clearing all three on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DutyPersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DutyPersonListAdapter.ViewHolder target;

  public DutyPersonListAdapter$ViewHolder_ViewBinding(DutyPersonListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The call icon is required like the text views, because the adapter attaches its phone click
    // listener to it on every bind.
    target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    DutyPersonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvCall = null;
  }
}
