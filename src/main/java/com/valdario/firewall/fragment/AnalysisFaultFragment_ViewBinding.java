/*
 * Fills the fragment's four chart and label view fields from the inflated view by id, and clears
 * them again in unbind. Utils.findRequiredViewAsType fails with an exception if a view is missing
 * or of the wrong type.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.valdario.firewall.R;

public class AnalysisFaultFragment_ViewBinding implements Unbinder {
  private AnalysisFaultFragment target;

  public AnalysisFaultFragment_ViewBinding(AnalysisFaultFragment target, View source) {
    this.target = target;

    target.mPieOne = Utils.findRequiredViewAsType(source, R.id.pie_one, "field 'mPieOne'", PieChart.class);
    target.mRvPieLabelOne = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_one, "field 'mRvPieLabelOne'", RecyclerView.class);
    target.mPieTwo = Utils.findRequiredViewAsType(source, R.id.pie_two, "field 'mPieTwo'", PieChart.class);
    target.mRvPieLabelTwo = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_two, "field 'mRvPieLabelTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisFaultFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieOne = null;
    target.mRvPieLabelOne = null;
    target.mPieTwo = null;
    target.mRvPieLabelTwo = null;
  }
}
