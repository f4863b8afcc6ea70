/*
 * Fills five view fields of SiteClassificationEditActivity from its layout and nulls them again on
 * unbind. No click listeners are attached here. A second unbind throws because target is already
 * null.
 */
package com.valdario.firewall.activity.mine.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.ClearEditText;

public class SiteClassificationEditActivity_ViewBinding implements Unbinder {
  private SiteClassificationEditActivity target;

  public SiteClassificationEditActivity_ViewBinding(SiteClassificationEditActivity target) {
    // The one-argument form searches the activity's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SiteClassificationEditActivity_ViewBinding(SiteClassificationEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the declared ClearEditText,
    // TextView or LinearLayout.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    target.editDescribe = Utils.findRequiredViewAsType(source, R.id.edit_describe, "field 'editDescribe'", ClearEditText.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteClassificationEditActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editDescribe = null;
    target.tvDel = null;
    target.llParent = null;
    target.tvParentName = null;
  }
}
