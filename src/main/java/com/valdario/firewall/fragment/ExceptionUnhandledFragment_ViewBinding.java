/*
 * Finds the RecyclerView rv inside source, stores it in ExceptionUnhandledFragment.mRv, and
 * releases that reference on unbind.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class ExceptionUnhandledFragment_ViewBinding implements Unbinder {
  private ExceptionUnhandledFragment target;

  public ExceptionUnhandledFragment_ViewBinding(ExceptionUnhandledFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExceptionUnhandledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a second unbind call is rejected by the
    // check above.
    this.target = null;

    target.mRv = null;
  }
}
