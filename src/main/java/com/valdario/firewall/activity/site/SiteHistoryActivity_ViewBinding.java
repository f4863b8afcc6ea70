/*
 * Binds SiteHistoryActivity's single RecyclerView field to the view with id rv and nulls it in
 * unbind.
 */
package com.valdario.firewall.activity.site;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class SiteHistoryActivity_ViewBinding implements Unbinder {
  private SiteHistoryActivity target;

  /**
   * Searches the decor view, so the layout must be inflated first or the required lookup throws.
   */
  public SiteHistoryActivity_ViewBinding(SiteHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteHistoryActivity_ViewBinding(SiteHistoryActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  /**
   * A second call throws instead of returning silently.
   */
  @Override
  public void unbind() {
    SiteHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
