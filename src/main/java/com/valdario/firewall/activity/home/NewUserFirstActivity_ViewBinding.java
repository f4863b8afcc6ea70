/*
 * Wires eight views of NewUserFirstActivity into its fields: six TextViews, a TagFlowLayout with
 * id tfl and a RecyclerView with id rv_role. No click listeners are attached, so unbind only sets
 * the eight fields back to null.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewUserFirstActivity_ViewBinding implements Unbinder {
  private NewUserFirstActivity target;

  public NewUserFirstActivity_ViewBinding(NewUserFirstActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserFirstActivity_ViewBinding(NewUserFirstActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // The field name and the id differ here, tagFlowLayout against tfl, so the layout must keep
    // the tfl id for this lookup to succeed.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.mRvRole = Utils.findRequiredViewAsType(source, R.id.rv_role, "field 'mRvRole'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvApp'", TextView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUserFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvName = null;
    target.tvRole = null;
    target.tagFlowLayout = null;
    target.mRvRole = null;
    target.tvNext = null;
    target.tvWeb = null;
    target.tvApp = null;
    target.tvEquipment = null;
  }
}
