/*
 * Binds the colour swatch, label and count views of a PieChartLabelAdapter row holder, and nulls
 * all three on unbind. The swatch is bound as a plain View; the adapter only sets its background
 * colour.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PieChartLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PieChartLabelAdapter.ViewHolder target;

  public PieChartLabelAdapter$ViewHolder_ViewBinding(PieChartLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mVColor = Utils.findRequiredViewAsType(source, R.id.v_color, "field 'mVColor'", View.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PieChartLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here makes a repeated unbind throw.
    this.target = null;

    target.mVColor = null;
    target.mTvContent = null;
    target.mTvCount = null;
  }
}
