/*
 * Connects SiteAreaActivity's list field to the view with id rl and clears it again on unbind.
 */
package com.valdario.firewall.activity.mine.site;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SiteAreaActivity_ViewBinding implements Unbinder {
  private SiteAreaActivity target;

  /**
   * Without an explicit root view, the lookup runs over the activity window's decor view.
   */
  public SiteAreaActivity_ViewBinding(SiteAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteAreaActivity_ViewBinding(SiteAreaActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteAreaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
