/*
 * Looks up the rv RecyclerView and the tv_title TextView in an IssueDetailsActivity view tree,
 * assigns them to its fields, and clears both fields on unbind.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class IssueDetailsActivity_ViewBinding implements Unbinder {
  private IssueDetailsActivity target;

  public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw here, with the field named in
    // the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueDetailsActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
  }
}
