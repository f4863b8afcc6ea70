/*
 * Binds the node-type list and the next button of the add-node-type screen into the activity's
 * fields. The one-argument constructor looks the views up in the window's decor view. Unbind nulls
 * the fields and may only be called once.
 */
package com.valdario.firewall.activity.site.node;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class AddSiteNodeTypeActivity_ViewBinding implements Unbinder {
  private AddSiteNodeTypeActivity target;

  public AddSiteNodeTypeActivity_ViewBinding(AddSiteNodeTypeActivity target) {
    // Needs the content view to be set already, since the lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddSiteNodeTypeActivity_ViewBinding(AddSiteNodeTypeActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", CommonButtonTextView.class);
  }

  @Override
  public void unbind() {
    AddSiteNodeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvNext = null;
  }
}
