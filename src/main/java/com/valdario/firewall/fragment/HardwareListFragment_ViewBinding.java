/*
 * Binds the TextViews tv_one and tv_two, the RecyclerView rv and the SmartRefreshLayout
 * refresh_layout into HardwareListFragment, and unbind nulls all four.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class HardwareListFragment_ViewBinding implements Unbinder {
  private HardwareListFragment target;

  public HardwareListFragment_ViewBinding(HardwareListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds the wrong view type, so a layout lacking
    // any of the four fails while this binding is being constructed.
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HardwareListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so only the first unbind succeeds and later calls throw.
    this.target = null;

    target.mTvOne = null;
    target.mTvTwo = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
