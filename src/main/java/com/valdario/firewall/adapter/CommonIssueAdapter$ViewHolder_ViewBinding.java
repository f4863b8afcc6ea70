/*
 * Connects CommonIssueAdapter's holder to its layout, finding the tv_title text view when built
 * and clearing it on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class CommonIssueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonIssueAdapter.ViewHolder target;

  public CommonIssueAdapter$ViewHolder_ViewBinding(CommonIssueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonIssueAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, as the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
