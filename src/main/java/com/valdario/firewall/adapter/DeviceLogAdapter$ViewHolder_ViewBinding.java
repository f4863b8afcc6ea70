package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceLogAdapter.ViewHolder target;

  public DeviceLogAdapter$ViewHolder_ViewBinding(DeviceLogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'mTvEvent'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEvent = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
