/*
 * Binds the edt_name and edt_describe inputs and the tv_del text view of AddPlaceLabelActivity to
 * its fields and clears all three on unbind; no click listeners are attached here.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddPlaceLabelActivity_ViewBinding implements Unbinder {
  private AddPlaceLabelActivity target;

  public AddPlaceLabelActivity_ViewBinding(AddPlaceLabelActivity target) {
    // The decor view is the root that gets searched, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPlaceLabelActivity_ViewBinding(AddPlaceLabelActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edtDescribe'", EditText.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPlaceLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.edtName = null;
    target.edtDescribe = null;
    target.tvDel = null;
  }
}
