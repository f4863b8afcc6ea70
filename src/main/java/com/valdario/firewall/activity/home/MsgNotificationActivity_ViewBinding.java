/*
 * Finds the RecyclerView under rv for MsgNotificationActivity in the decor view or a given root
 * and stores it in mRv; unbind releases it and throws if run twice.
 */
package com.valdario.firewall.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MsgNotificationActivity_ViewBinding implements Unbinder {
  private MsgNotificationActivity target;

  public MsgNotificationActivity_ViewBinding(MsgNotificationActivity target) {
    // Rooted at the decor view, so setContentView must come before this call.
    this(target, target.getWindow().getDecorView());
  }

  public MsgNotificationActivity_ViewBinding(MsgNotificationActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
