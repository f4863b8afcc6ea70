/*
 * Looks up the three row views of ExceptionActivity by id inside a root view and assigns them to
 * the activity's fields. The root is the window's decor view when none is given. unbind sets those
 * fields back to null.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(ExceptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.llElectro = Utils.findRequiredViewAsType(source, R.id.ll_electro, "field 'llElectro'", LinearLayout.class);
    target.llSomeEvents = Utils.findRequiredViewAsType(source, R.id.ll_some_events, "field 'llSomeEvents'", LinearLayout.class);
    target.llRoofingEvents = Utils.findRequiredViewAsType(source, R.id.ll_roofing_events, "field 'llRoofingEvents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // Once unbind has run, target is null, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llElectro = null;
    target.llSomeEvents = null;
    target.llRoofingEvents = null;
  }
}
