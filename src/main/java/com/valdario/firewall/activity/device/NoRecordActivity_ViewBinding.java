/*
 * Assigns NoRecordActivity's RecyclerView field from the view with id rl, failing if it is missing
 * or not a RecyclerView, and clears that field on unbind, which throws if called twice. The
 * refresh layout is not bound here.
 */
package com.valdario.firewall.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class NoRecordActivity_ViewBinding implements Unbinder {
  private NoRecordActivity target;

  public NoRecordActivity_ViewBinding(NoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoRecordActivity_ViewBinding(NoRecordActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
