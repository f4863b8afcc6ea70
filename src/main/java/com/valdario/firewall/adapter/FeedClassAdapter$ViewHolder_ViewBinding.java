/*
 * Attaches the single name view of a FeedClassAdapter row holder and detaches it on unbind.
 * Subclasses that keep FeedClassAdapter's holder use this binding as well.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class FeedClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedClassAdapter.ViewHolder target;

  public FeedClassAdapter$ViewHolder_ViewBinding(FeedClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain tv_name, or binding fails here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target marks the binding as spent, so a second unbind throws.
    this.target = null;

    target.mTvName = null;
  }
}
