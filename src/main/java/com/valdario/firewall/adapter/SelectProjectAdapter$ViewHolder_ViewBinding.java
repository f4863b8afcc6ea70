/*
 * Binds the views of a SelectProjectAdapter.ViewHolder. The constructor looks up the name text
 * view and the divider by id in the item view and assigns them to the holder, and throws if either
 * id is missing. unbind clears both fields.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SelectProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectProjectAdapter.ViewHolder target;

  public SelectProjectAdapter$ViewHolder_ViewBinding(SelectProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    SelectProjectAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mLine = null;
  }
}
