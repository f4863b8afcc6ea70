/*
 * Binds ExceptionOperateRecordActivity's one list view into mRv and clears it again in unbind(),
 * which throws if called twice. There are no click handlers, so nothing else needs detaching.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class ExceptionOperateRecordActivity_ViewBinding implements Unbinder {
  private ExceptionOperateRecordActivity target;

  public ExceptionOperateRecordActivity_ViewBinding(ExceptionOperateRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionOperateRecordActivity_ViewBinding(ExceptionOperateRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no rv view or that view is not a
    // RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExceptionOperateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
