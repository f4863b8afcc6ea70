/*
 * Connects `DeviceManageActivity`'s annotated fields to views looked up by id under a root view,
 * and wires the add-device click to `onViewClicked` through a debouncing listener. `unbind` later
 * nulls those fields and removes the listener, and may run only once per binding.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  private View addDeviceView;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // The one-argument form uses the window's decor view as the root, so all ids are searched
    // within the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // The add button's view is kept in `addDeviceView` so its click listener can be removed in
    // `unbind`.
    view = Utils.findRequiredView(source, R.id.add_device, "field 'mAddDevice' and method 'onViewClicked'");
    target.mAddDevice = Utils.castView(view, R.id.add_device, "field 'mAddDevice'", TextView.class);
    addDeviceView = view;
    // The debouncing listener drops rapid repeat clicks before they reach `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAddDeviceRl = Utils.findRequiredViewAsType(source, R.id.add_device_rl, "field 'mAddDeviceRl'", RelativeLayout.class);
    target.mTvCurrentProject = Utils.findRequiredViewAsType(source, R.id.tv_current_project, "field 'mTvCurrentProject'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // `target` is cleared on the first call, so a second `unbind` fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddDevice = null;
    target.mAddDeviceRl = null;
    target.mTvCurrentProject = null;
    target.mRv = null;

    // Removing the listener stops the view from calling back into the released activity.
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}
