/*
 * Binds the pull-to-refresh layout (SmartRefreshLayout) and the list RecyclerView into the
 * activity's fields and nulls both on unbind.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class AlarmInvalidEventActivity_ViewBinding implements Unbinder {
  private AlarmInvalidEventActivity target;

  public AlarmInvalidEventActivity_ViewBinding(AlarmInvalidEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for both ids; each lookup throws if its id is missing or holds the
   * wrong type, and the message names the field.
   */
  public AlarmInvalidEventActivity_ViewBinding(AlarmInvalidEventActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmInvalidEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
