/*
 * Fills and later clears the tv_content TextView field of a SelectedAreaAdapter.ViewHolder in
 * ButterKnife's Unbinder form: the constructor binds it from the row view, and unbind releases it
 * exactly once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SelectedAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedAreaAdapter.ViewHolder target;

  public SelectedAreaAdapter$ViewHolder_ViewBinding(SelectedAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_content view of TextView type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedAreaAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
