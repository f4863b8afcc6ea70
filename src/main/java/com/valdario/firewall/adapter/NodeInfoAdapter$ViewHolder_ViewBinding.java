/*
 * Binds the node-name and node-code views of a NodeInfoAdapter row holder and clears both on
 * unbind, which may run only once per binding.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class NodeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NodeInfoAdapter.ViewHolder target;

  public NodeInfoAdapter$ViewHolder_ViewBinding(NodeInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Both views are required, so the row layout must provide tv_name and tv_code, or binding
    // fails here.
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCode = null;
  }
}
