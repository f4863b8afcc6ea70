/*
 * Binds the feedback list view from the given root into the activity's field and clears it on
 * unbind. The one-argument constructor uses the window's decor view as the root. Because unbind
 * nulls target, a second call throws.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyFeadBackActivity_ViewBinding implements Unbinder {
  private MyFeadBackActivity target;

  @UiThread
  public MyFeadBackActivity_ViewBinding(MyFeadBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeadBackActivity_ViewBinding(MyFeadBackActivity target, View source) {
    this.target = target;

    target.mFeedbackRv = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'mFeedbackRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeadBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackRv = null;
  }
}
