/*
 * Finds the close view of a MapDialogActivity under a root view and stores it in mCloseDialog,
 * using the window's decor view when no root is given. unbind clears that field and throws if it
 * is called a second time.
 */
package com.valdario.firewall.activity.electro;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MapDialogActivity_ViewBinding implements Unbinder {
  private MapDialogActivity target;

  public MapDialogActivity_ViewBinding(MapDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapDialogActivity_ViewBinding(MapDialogActivity target, View source) {
    this.target = target;

    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
  }
}
