/*
 * Binds the single list of MonitoringHiddenDangerActivity to its layout view and nulls it on
 * unbind; nothing is clickable here.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MonitoringHiddenDangerActivity_ViewBinding implements Unbinder {
  private MonitoringHiddenDangerActivity target;

  public MonitoringHiddenDangerActivity_ViewBinding(MonitoringHiddenDangerActivity target) {
    // The lookup root is the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringHiddenDangerActivity_ViewBinding(MonitoringHiddenDangerActivity target, View source) {
    this.target = target;

    // Throws if rv is missing or is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitoringHiddenDangerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
