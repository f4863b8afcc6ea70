/*
 * Attaches the key and value text views of a telemetry row holder to their views by id and nulls
 * them on unbind. A missing or mistyped view makes the lookup throw, and a second unbind throws
 * because target is already null.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AlarmReportRecordSonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmReportRecordSonAdapter.ViewHolder target;

  public AlarmReportRecordSonAdapter$ViewHolder_ViewBinding(
      AlarmReportRecordSonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmReportRecordSonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
