/*
 * Connects the project-name row holder's name text and divider to views found by id in its row,
 * and nulls both fields on unbind. Both lookups are required.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyProjectListSonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyProjectListSonAdapter.ViewHolder target;

  public MyProjectListSonAdapter$ViewHolder_ViewBinding(
      MyProjectListSonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    MyProjectListSonAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mLine = null;
  }
}
