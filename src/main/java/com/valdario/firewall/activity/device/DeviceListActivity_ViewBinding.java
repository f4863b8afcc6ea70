/*
 * Binds DeviceListActivity's name label, refresh layout, list, add-device button and the
 * RelativeLayout around it, and sends clicks on the button to onViewClicked. The button view is
 * also kept in addDeviceClick so unbind can remove its listener. unbind clears the five view
 * fields and that listener, and it throws if it has already run.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  private View addDeviceClick;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // add_device has two roles: it is the mAddDevice field, cast to TextView, and the click
    // source. The description names both, so an error for a missing view mentions each role.
    view = Utils.findRequiredView(source, R.id.add_device, "field 'mAddDevice' and method 'onViewClicked'");
    target.mAddDevice = Utils.castView(view, R.id.add_device, "field 'mAddDevice'", TextView.class);
    addDeviceClick = view;
    // The debouncing listener drops rapid repeat taps before passing the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddDeviceRl = Utils.findRequiredViewAsType(source, R.id.add_device_rl, "field 'mAddDeviceRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mRefreshLayout = null;
    target.mRv = null;
    target.mAddDevice = null;
    target.mAddDeviceRl = null;

    // Removing the listener frees the anonymous listener, which holds a reference to the activity.
    addDeviceClick.setOnClickListener(null);
    addDeviceClick = null;
  }
}
