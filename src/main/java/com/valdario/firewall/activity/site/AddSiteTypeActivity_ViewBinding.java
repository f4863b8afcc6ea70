/*
 * Binds AddSiteTypeActivity's list and next button by id and nulls them once in unbind. The view
 * with id tv_next must be a CommonButtonTextView, or the checked cast in the lookup throws.
 */
package com.valdario.firewall.activity.site;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class AddSiteTypeActivity_ViewBinding implements Unbinder {
  private AddSiteTypeActivity target;

  /**
   * Must run after the content view is set, since lookups search the decor view.
   */
  public AddSiteTypeActivity_ViewBinding(AddSiteTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSiteTypeActivity_ViewBinding(AddSiteTypeActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", CommonButtonTextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    AddSiteTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvNext = null;
  }
}
