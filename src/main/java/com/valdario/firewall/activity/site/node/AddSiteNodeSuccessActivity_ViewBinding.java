/*
 * Copies the add, bind and back text views of the add-node success layout into the activity's
 * fields, and unbind sets those fields back to null. A second unbind throws, because the first one
 * already cleared the stored target.
 */
package com.valdario.firewall.activity.site.node;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddSiteNodeSuccessActivity_ViewBinding implements Unbinder {
  private AddSiteNodeSuccessActivity target;

  public AddSiteNodeSuccessActivity_ViewBinding(AddSiteNodeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSiteNodeSuccessActivity_ViewBinding(AddSiteNodeSuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not a TextView, so all
    // three ids must be in the layout.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSiteNodeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.tvBind = null;
    target.tvBack = null;
  }
}
