/*
 * Connects `EventDeviceActivity` to its layout by finding the `rl` RecyclerView and storing it in
 * `mRecyclerView`.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventDeviceActivity_ViewBinding implements Unbinder {
  private EventDeviceActivity target;

  public EventDeviceActivity_ViewBinding(EventDeviceActivity target) {
    // With no view given, it searches the activity's decor view, which holds the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EventDeviceActivity_ViewBinding(EventDeviceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventDeviceActivity target = this.target;
    // A second call to `unbind` throws, because `target` is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
