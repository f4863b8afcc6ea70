/*
 * Binds HostDevDataFragment's RecyclerView rv and its TextViews no_data and host_dev_counts, and
 * nulls all three on unbind.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class HostDevDataFragment_ViewBinding implements Unbinder {
  private HostDevDataFragment target;

  public HostDevDataFragment_ViewBinding(HostDevDataFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    // All three lookups are required: a missing id or a mismatched view type throws here, naming
    // the field, instead of leaving it null.
    target.mHostDevCounts = Utils.findRequiredViewAsType(source, R.id.host_dev_counts, "field 'mHostDevCounts'", TextView.class);
  }

  @Override
  public void unbind() {
    HostDevDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.mRv = null;
    target.mNoData = null;
    target.mHostDevCounts = null;
  }
}
