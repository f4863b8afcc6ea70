/*
 * Binds the group title and the nested RecyclerView of a MyProjectListAdapter row holder, then
 * nulls both on unbind. The nested list is looked up as a RecyclerView, so rv in the row layout
 * has to be one.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MyProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyProjectListAdapter.ViewHolder target;

  public MyProjectListAdapter$ViewHolder_ViewBinding(MyProjectListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyProjectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding a second time throws, because the target reference is dropped here.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
  }
}
