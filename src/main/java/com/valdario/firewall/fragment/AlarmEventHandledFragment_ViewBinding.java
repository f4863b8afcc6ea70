/*
 * Binds the RecyclerView with id rv from the fragment's layout into AlarmEventHandledFragment.mRv,
 * and on unbind clears it again so the fragment no longer refers to that view.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class AlarmEventHandledFragment_ViewBinding implements Unbinder {
  private AlarmEventHandledFragment target;

  public AlarmEventHandledFragment_ViewBinding(AlarmEventHandledFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmEventHandledFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
