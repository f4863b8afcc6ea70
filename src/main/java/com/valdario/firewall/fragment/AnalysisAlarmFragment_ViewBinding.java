/*
 * Fills the fragment's eight @BindView fields from the inflated layout and clears them on unbind.
 * The constructor finds each view by id in source and casts it to the field's type, throwing if
 * any view is missing. unbind nulls every field, and a second unbind throws because target is
 * already null.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valdario.firewall.R;
import com.valdario.firewall.view.HorizontalBarView;

public class AnalysisAlarmFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set to null once unbind runs.
   */
  private AnalysisAlarmFragment target;

  public AnalysisAlarmFragment_ViewBinding(AnalysisAlarmFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mHorizontalBarView = Utils.findRequiredViewAsType(source, R.id.horizontal_bar_view, "field 'mHorizontalBarView'", HorizontalBarView.class);
    target.mPieOne = Utils.findRequiredViewAsType(source, R.id.pie_one, "field 'mPieOne'", PieChart.class);
    target.mRvPieLabelOne = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_one, "field 'mRvPieLabelOne'", RecyclerView.class);
    target.mPieTwo = Utils.findRequiredViewAsType(source, R.id.pie_two, "field 'mPieTwo'", PieChart.class);
    target.mRvPieLabelTwo = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_two, "field 'mRvPieLabelTwo'", RecyclerView.class);
    target.mPieThree = Utils.findRequiredViewAsType(source, R.id.pie_three, "field 'mPieThree'", PieChart.class);
    target.mRvPieLabelThree = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_three, "field 'mRvPieLabelThree'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisAlarmFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later call trips the check above.
    this.target = null;

    target.mLineChart = null;
    target.mHorizontalBarView = null;
    target.mPieOne = null;
    target.mRvPieLabelOne = null;
    target.mPieTwo = null;
    target.mRvPieLabelTwo = null;
    target.mPieThree = null;
    target.mRvPieLabelThree = null;
  }
}
