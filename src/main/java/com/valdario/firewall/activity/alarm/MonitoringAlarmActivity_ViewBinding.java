/*
 * Binds the activity's one RecyclerView, id rv, and clears it on unbind.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MonitoringAlarmActivity_ViewBinding implements Unbinder {
  private MonitoringAlarmActivity target;

  public MonitoringAlarmActivity_ViewBinding(MonitoringAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringAlarmActivity_ViewBinding(MonitoringAlarmActivity target, View source) {
    this.target = target;

    // Throws an exception naming mRv if the layout has no rv or if that view is not a
    // RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitoringAlarmActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
