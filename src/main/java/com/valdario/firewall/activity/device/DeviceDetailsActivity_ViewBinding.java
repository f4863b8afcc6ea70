/*
 * Binds DeviceDetailsActivity's annotated view fields to views found under a given root, routes
 * clicks on the device number to onViewClicked, and clears all of it again in unbind. The
 * constructor must run after the content view is set, because every lookup is required and fails
 * if the view is missing.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.CircularBeadImageView;

public class DeviceDetailsActivity_ViewBinding implements Unbinder {
  private DeviceDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View devNumView;

  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", TextView.class);
    target.mDevNumTitle = Utils.findRequiredViewAsType(source, R.id.dev_num_title, "field 'mDevNumTitle'", TextView.class);
    // dev_num is looked up once and serves both as the field and as the click target.
    View view = Utils.findRequiredView(source, R.id.dev_num, "field 'mDevNum' and method 'onViewClicked'");
    target.mDevNum = Utils.castView(view, R.id.dev_num, "field 'mDevNum'", TextView.class);
    devNumView = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst triggers only one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mDeviceIv = Utils.findRequiredViewAsType(source, R.id.device_iv, "field 'mDeviceIv'", CircularBeadImageView.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeviceDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mDevNumTitle = null;
    target.mDevNum = null;
    target.mStatus = null;
    target.mDeviceIv = null;
    target.mTb = null;
    target.mVp = null;

    // Detaching the listener releases its reference to the activity.
    devNumView.setOnClickListener(null);
    devNumView = null;
  }
}
