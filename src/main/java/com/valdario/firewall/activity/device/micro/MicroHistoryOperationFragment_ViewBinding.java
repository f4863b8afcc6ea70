/*
 * Looks up the refresh layout and the RecyclerView in a MicroHistoryOperationFragment's root view
 * and assigns them to mRefreshLayout and mRv. unbind sets both back to null. The caller must
 * supply the inflated root because there is no window-based constructor. Construction throws
 * IllegalStateException if either id is missing or has another type, and repeating unbind also
 * throws.
 */
package com.valdario.firewall.activity.device.micro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class MicroHistoryOperationFragment_ViewBinding implements Unbinder {
  private MicroHistoryOperationFragment target;

  public MicroHistoryOperationFragment_ViewBinding(MicroHistoryOperationFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroHistoryOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
