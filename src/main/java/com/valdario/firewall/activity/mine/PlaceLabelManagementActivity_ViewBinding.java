/*
 * Looks up a RecyclerView and a CommonButtonTextView in a PlaceLabelManagementActivity's layout
 * through ButterKnife and stores them in the activity's fields mRv and tvAdd. unbind later clears
 * those fields and can run only once.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class PlaceLabelManagementActivity_ViewBinding implements Unbinder {
  private PlaceLabelManagementActivity target;

  public PlaceLabelManagementActivity_ViewBinding(PlaceLabelManagementActivity target) {
    // The one-argument form searches from the activity window's decor view, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceLabelManagementActivity_ViewBinding(PlaceLabelManagementActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", CommonButtonTextView.class);
  }

  @Override
  public void unbind() {
    PlaceLabelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvAdd = null;
  }
}
