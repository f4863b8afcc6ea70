/*
 * Binds a refresh layout, a bottom hint TextView and a RecyclerView into the activity's fields,
 * with no click handlers, and nulls all three on unbind.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class AlarmReportRecordActivity_ViewBinding implements Unbinder {
  private AlarmReportRecordActivity target;

  public AlarmReportRecordActivity_ViewBinding(AlarmReportRecordActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmReportRecordActivity_ViewBinding(AlarmReportRecordActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'mTvBottomHint'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmReportRecordActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvBottomHint = null;
    target.mRv = null;
  }
}
