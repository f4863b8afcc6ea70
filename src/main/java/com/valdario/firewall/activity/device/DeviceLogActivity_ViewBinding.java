/*
 * Binds DeviceLogActivity's SmartRefreshLayout (refresh_layout) and RecyclerView (rv) into
 * mRefreshLayout and mRv. Each lookup throws when a view is missing or of the wrong type. The
 * one-argument constructor searches the window's decor view, and unbind clears both fields once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class DeviceLogActivity_ViewBinding implements Unbinder {
  private DeviceLogActivity target;

  public DeviceLogActivity_ViewBinding(DeviceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLogActivity_ViewBinding(DeviceLogActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceLogActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
