/*
 * Binds the key and value text views of a device parameter row into the holder by resource ID and
 * nulls them on unbind. A missing ID throws, and so does a second unbind call.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DevDetailsParamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how repeated unbind calls are caught.
   */
  private DevDetailsParamsAdapter.ViewHolder target;

  @UiThread
  public DevDetailsParamsAdapter$ViewHolder_ViewBinding(DevDetailsParamsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevDetailsParamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mValue = null;
  }
}
