/*
 * Assigns the activity's three view fields by looking up their layout ids, and sets them back to
 * null on unbind. findRequiredViewAsType throws when a view is absent or has another type.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class DataAlarmListActivity_ViewBinding implements Unbinder {
  private DataAlarmListActivity target;

  /**
   * With no root given, the activity window's decor view is used as the root.
   */
  public DataAlarmListActivity_ViewBinding(DataAlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataAlarmListActivity_ViewBinding(DataAlarmListActivity target, View source) {
    this.target = target;

    target.mDateRange = Utils.findRequiredViewAsType(source, R.id.date_range, "field 'mDateRange'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataAlarmListActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateRange = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
