/*
 * Binds the activity's RecyclerView field to the view with id rv and sets it back to null on
 * unbind, with no click handlers.
 */
package com.valdario.firewall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class HardwareTypeListActivity_ViewBinding implements Unbinder {
  private HardwareTypeListActivity target;

  public HardwareTypeListActivity_ViewBinding(HardwareTypeListActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HardwareTypeListActivity_ViewBinding(HardwareTypeListActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HardwareTypeListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
