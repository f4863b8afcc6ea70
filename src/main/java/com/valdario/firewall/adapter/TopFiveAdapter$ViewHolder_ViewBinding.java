/*
 * Connects the six views of a TopFiveAdapter row, the background layout, the rank, the site name
 * and the three counts, to its holder's fields. The constructor fails on a view that is missing or
 * has the wrong type. unbind nulls every field and may run only once, because the target is
 * cleared on the first call.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class TopFiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopFiveAdapter.ViewHolder target;

  public TopFiveAdapter$ViewHolder_ViewBinding(TopFiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", TextView.class);
    target.mTvFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_counts, "field 'mTvFaultCounts'", TextView.class);
    target.mTvRiskCounts = Utils.findRequiredViewAsType(source, R.id.tv_risk_counts, "field 'mTvRiskCounts'", TextView.class);
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopFiveAdapter.ViewHolder target = this.target;
    // Throws when unbind is called after the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mTvSite = null;
    target.mTvAlarmCounts = null;
    target.mTvFaultCounts = null;
    target.mTvRiskCounts = null;
    target.mLlBg = null;
  }
}
