/*
 * Connects the one content text view of an IssueDetailsAdapter row holder and releases it on
 * unbind. A binding object can be unbound only once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class IssueDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueDetailsAdapter.ViewHolder target;

  public IssueDetailsAdapter$ViewHolder_ViewBinding(IssueDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // tv_content is a required view, so a row layout without it fails here at bind time.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
