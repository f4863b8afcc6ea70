/*
 * Connects the person row holder's avatar image, avatar text, name and role fields to views found
 * by id in its row, and nulls all four on unbind. Each lookup is required, so a row layout without
 * one of these ids fails at construction.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonListAdapter.ViewHolder target;

  public PersonListAdapter$ViewHolder_ViewBinding(PersonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mHeadTv = null;
    target.mName = null;
    target.mTvRole = null;
  }
}
