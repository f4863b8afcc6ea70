/*
 * Stores the RecyclerView under rv in MonitoringBreakDownActivity's mRv, searching the window
 * decor view or a given root, and clears it in unbind; unbinding twice throws.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MonitoringBreakDownActivity_ViewBinding implements Unbinder {
  private MonitoringBreakDownActivity target;

  public MonitoringBreakDownActivity_ViewBinding(MonitoringBreakDownActivity target) {
    // Convenience form rooted at the decor view; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringBreakDownActivity_ViewBinding(MonitoringBreakDownActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitoringBreakDownActivity target = this.target;
    // Clearing target first is what makes a second unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
