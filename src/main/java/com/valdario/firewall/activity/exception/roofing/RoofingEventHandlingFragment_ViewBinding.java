/*
 * Looks up RoofingEventHandlingFragment's list under id rv in the supplied root view and stores it
 * in mRv; unbind sets mRv back to null and may run only once.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class RoofingEventHandlingFragment_ViewBinding implements Unbinder {
  private RoofingEventHandlingFragment target;

  public RoofingEventHandlingFragment_ViewBinding(RoofingEventHandlingFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoofingEventHandlingFragment target = this.target;
    // A repeated unbind throws here instead of clearing a field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
