/*
 * Binds the SmartRefreshLayout and the list of RiskInvalidEventActivity to their layout views and
 * nulls both on unbind; no click listeners are involved.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class RiskInvalidEventActivity_ViewBinding implements Unbinder {
  private RiskInvalidEventActivity target;

  public RiskInvalidEventActivity_ViewBinding(RiskInvalidEventActivity target) {
    // Searches from the decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public RiskInvalidEventActivity_ViewBinding(RiskInvalidEventActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if refresh_layout is absent or is not a
    // SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RiskInvalidEventActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
