/*
 * Copies the time label and nested list of one alarm report record row into the holder's fields,
 * using the row's item view as the root. Unbind clears both fields and throws if run again.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class AlarmReportRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmReportRecordAdapter.ViewHolder target;

  public AlarmReportRecordAdapter$ViewHolder_ViewBinding(AlarmReportRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The nested RecyclerView is only bound here; its layout manager and adapter are set
    // elsewhere.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmReportRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mRv = null;
  }
}
