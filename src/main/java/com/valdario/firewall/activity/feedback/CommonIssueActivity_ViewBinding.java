/*
 * Finds the list under rv for CommonIssueActivity, from the window or a given root view, and
 * stores it in mRv; unbind nulls that one field and may run only once.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class CommonIssueActivity_ViewBinding implements Unbinder {
  private CommonIssueActivity target;

  public CommonIssueActivity_ViewBinding(CommonIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonIssueActivity_ViewBinding(CommonIssueActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonIssueActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
