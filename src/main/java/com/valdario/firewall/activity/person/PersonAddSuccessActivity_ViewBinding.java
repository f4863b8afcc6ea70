/*
 * Binds the two text views of PersonAddSuccessActivity and nulls them on unbind; no click
 * listeners are attached here.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PersonAddSuccessActivity_ViewBinding implements Unbinder {
  private PersonAddSuccessActivity target;

  public PersonAddSuccessActivity_ViewBinding(PersonAddSuccessActivity target) {
    // Lookup starts at the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAddSuccessActivity_ViewBinding(PersonAddSuccessActivity target, View source) {
    this.target = target;

    // Throws when tv_add is missing or is not a TextView.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonAddSuccessActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.tvBack = null;
  }
}
