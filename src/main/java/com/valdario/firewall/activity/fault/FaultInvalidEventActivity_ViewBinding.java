/*
 * Binds FaultInvalidEventActivity's list and its SmartRefreshLayout from the window or a given
 * root view, and nulls both in unbind, which may run only once.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class FaultInvalidEventActivity_ViewBinding implements Unbinder {
  private FaultInvalidEventActivity target;

  public FaultInvalidEventActivity_ViewBinding(FaultInvalidEventActivity target) {
    // Delegates with the decor view, so the layout must be inflated into the window first.
    this(target, target.getWindow().getDecorView());
  }

  public FaultInvalidEventActivity_ViewBinding(FaultInvalidEventActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The view under refresh_layout must be a SmartRefreshLayout from the scwang smartrefresh
    // library; any other container type fails this check.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaultInvalidEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
