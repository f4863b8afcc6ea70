/*
 * Chart marker that shows the area name and its alarm, fault and risk counts for the highlighted
 * bar. The counts come from the list given to setList. The chart library calls refreshContent with
 * the highlighted entry and then draws the marker at getOffset relative to the point, so setList
 * must run before any bar can be highlighted.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DataAnalysisBean;

import java.text.DecimalFormat;
import java.util.List;

public class BarChartClickView extends MarkerView {

    private final TextView mTvSiteName;
    private final TextView mRiskCounts;
    private final TextView mFaultCounts;
    private final TextView mAlarmCounts;
    private final ValueFormatter xAxisValueFormatter;
    private final DecimalFormat format;
    private List<DataAnalysisBean.AlarmAreaListBean> mEventCountsList;

    public BarChartClickView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.barchart_click_view);
        KLog.e("getOffset");
        this.xAxisValueFormatter = xAxisValueFormatter;
        mTvSiteName = findViewById(R.id.tv_site_name);
        mAlarmCounts = findViewById(R.id.alarm_counts);
        mFaultCounts = findViewById(R.id.fault_counts);
        mRiskCounts = findViewById(R.id.risk_counts);
        format = new DecimalFormat("###.0");
        KLog.e("BarChartClickView");
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x value is used as the list index, so bar i must come from element i of the
        // list. A fractional x is truncated, and an x past the list's end throws.
        int currentIndex = (int) e.getX();
        DataAnalysisBean.AlarmAreaListBean alarmAreaListBean = mEventCountsList.get(currentIndex);
        String areaName = alarmAreaListBean.getAreaName();
        mTvSiteName.setText(areaName);
        mAlarmCounts.setText("预警: " + alarmAreaListBean.getAlarmCount() + "次");
        mFaultCounts.setText("故障: " + alarmAreaListBean.getFaultCount() + "次");
        mRiskCounts.setText("隐患: " + alarmAreaListBean.getRiskCount() + "次");
        // The parent call measures and lays out the marker, so it has to follow the text updates;
        // otherwise the size would fit the old text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

      // Shifts the marker half its width left and its full height up, so it sits centred above the
      // touched point.
      return new MPPointF( -getWidth() / 2,-getHeight());
    }

    public void setList(List<DataAnalysisBean.AlarmAreaListBean> list) {
        this.mEventCountsList = list;
    }
}
