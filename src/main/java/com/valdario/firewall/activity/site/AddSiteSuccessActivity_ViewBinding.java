/*
 * Binds three TextView fields of AddSiteSuccessActivity by id and clears them in unbind. No click
 * listeners are attached here, so any click handling for these views belongs to the activity.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddSiteSuccessActivity_ViewBinding implements Unbinder {
  private AddSiteSuccessActivity target;

  /**
   * Uses the window's decor view, so it must run after the content view is set; a missing id
   * throws.
   */
  public AddSiteSuccessActivity_ViewBinding(AddSiteSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSiteSuccessActivity_ViewBinding(AddSiteSuccessActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
  }

  /**
   * Throws on a second call, because target is nulled before the fields are cleared.
   */
  @Override
  public void unbind() {
    AddSiteSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvAdd = null;
    target.tvBind = null;
  }
}
