/*
 * Binds the card, search bar, selected-items list, catalog label, add and cancel texts and the
 * main list of the node management screen into the activity's fields. No click listeners are set
 * here, so any handlers must be set up by the activity itself. Unbind nulls the seven fields and
 * throws if called a second time.
 */
package com.valdario.firewall.activity.site.node;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class SiteNodeManageActivity_ViewBinding implements Unbinder {
  private SiteNodeManageActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must have run before this.
   */
  public SiteNodeManageActivity_ViewBinding(SiteNodeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteNodeManageActivity_ViewBinding(SiteNodeManageActivity target, View source) {
    this.target = target;

    target.mCd = Utils.findRequiredViewAsType(source, R.id.cd, "field 'mCd'", CardView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteNodeManageActivity target = this.target;
    // The target is cleared before the fields so a repeated unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCd = null;
    target.llSearch = null;
    target.rvSelected = null;
    target.tvCatalog = null;
    target.tvAdd = null;
    target.tvCancel = null;
    target.rv = null;
  }
}
