/*
 * Binds the two TextViews of SiteAssociatedApparatusSuccessActivity by id, with no listeners, and
 * unbind nulls them once. The single-argument constructor searches the window's decor view, so it
 * must run after the content view is set.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SiteAssociatedApparatusSuccessActivity_ViewBinding implements Unbinder {
  private SiteAssociatedApparatusSuccessActivity target;

  public SiteAssociatedApparatusSuccessActivity_ViewBinding(SiteAssociatedApparatusSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteAssociatedApparatusSuccessActivity_ViewBinding(SiteAssociatedApparatusSuccessActivity target, View source) {
    this.target = target;

    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  /**
   * Throws if the bindings were already cleared; otherwise releases both views.
   */
  @Override
  public void unbind() {
    SiteAssociatedApparatusSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.tvBack = null;
  }
}
