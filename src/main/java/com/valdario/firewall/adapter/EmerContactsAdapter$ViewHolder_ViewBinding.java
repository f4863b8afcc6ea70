/*
 * Connects EmerContactsAdapter's holder to its layout, finding the name and phone text views and
 * the delete icon by id, and clearing the three fields on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EmerContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmerContactsAdapter.ViewHolder target;

  public EmerContactsAdapter$ViewHolder_ViewBinding(EmerContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Required even for the plain contact list, because both this adapter and its editable
    // subclass set the icon's visibility on every bind.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmerContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvDelete = null;
  }
}
