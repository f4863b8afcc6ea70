/*
 * Fills the four view fields of a MyFeedBackAdapter.ViewHolder from its item view, and unbind sets
 * them back to null. ButterKnife.bind(this, itemView) in the ViewHolder constructor finds this
 * class through its name. Each lookup requires its id to be present in the item layout, or binding
 * fails. A second unbind throws because target has already been cleared.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyFeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedBackAdapter.ViewHolder target;

  @UiThread
  public MyFeedBackAdapter$ViewHolder_ViewBinding(MyFeedBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFeedGroupTime = Utils.findRequiredViewAsType(source, R.id.feed_group_time, "field 'mFeedGroupTime'", TextView.class);
    target.mFeadbackTime = Utils.findRequiredViewAsType(source, R.id.feadback_time, "field 'mFeadbackTime'", TextView.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedBackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedGroupTime = null;
    target.mFeadbackTime = null;
    target.mFeadbackContent = null;
    target.mLl = null;
  }
}
