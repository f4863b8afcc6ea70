/*
 * Connects a DeviceListClassifyAdapter.ViewHolder to its icon and name views and later releases
 * them. The constructor finds both views by id and stores them in the holder, throwing an
 * IllegalStateException if either is missing or of the wrong type. unbind nulls them and the
 * target, and a second call throws.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceListClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListClassifyAdapter.ViewHolder target;

  @UiThread
  public DeviceListClassifyAdapter$ViewHolder_ViewBinding(
      DeviceListClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.classify_iv, "field 'mClassifyIv'", ImageView.class);
    target.mClassifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'mClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyIv = null;
    target.mClassifyName = null;
  }
}
