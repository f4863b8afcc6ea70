/*
 * Line-chart marker that shows the highlighted point's time label and one count, taken from the
 * alarm, fault or risk list by event type. setList supplies three parallel lists, and setType
 * picks the label format and which count shows. The chart then calls refreshContent and places the
 * marker with getOffset.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.StaChartDataListBean;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class DataLineChartClickView extends MarkerView {

    private final TextView mTime;
    private final TextView mCounts;
    private final ValueFormatter xAxisValueFormatter;
    private List<StaChartDataListBean> alarmList;
    private List<StaChartDataListBean> faultList;
    private List<StaChartDataListBean> riskList;
    private boolean mIsSingleDay;
    private int mEventType;

    public DataLineChartClickView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_line_chart_marker_view_new);

        this.xAxisValueFormatter = xAxisValueFormatter;
        mTime = findViewById(R.id.time);
        mCounts = findViewById(R.id.counts);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int currentIndex = (int) e.getX();

        // All three lists are read at the same index, so each must cover the whole x range even
        // though only one count is shown.
        StaChartDataListBean alarm = alarmList.get(currentIndex);
        StaChartDataListBean fault = faultList.get(currentIndex);
        StaChartDataListBean risk = riskList.get(currentIndex);
        // Single-day content is an hour, so 14 shows as 14:00. Otherwise content must have three
        // dash-separated parts; the second and third print with 月 and 日, and fewer parts throw.
        if (mIsSingleDay) {
            mTime.setText(alarm.getContent()+":00");
        } else {
            String[] date = alarm.getContent().split("-");
            mTime.setText(date[1] + "月" + date[2] + "日");
        }
        // Type 0 shows alarms, 1 shows faults, and any other value shows risks. Until setType
        // runs, the type is 0 and the label is multi-day.
        if (mEventType == 0) {
            mCounts.setText("预警:" + alarm.getCount());
        } else if (mEventType == 1) {
            mCounts.setText("故障:" + fault.getCount());
        } else {
            mCounts.setText("隐患:" + risk.getCount());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Moves the marker a full width left and a full height up, so its bottom-right corner sits
        // on the point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    public void setList(List<StaChartDataListBean> alarmList, List<StaChartDataListBean> faultList, List<StaChartDataListBean> riskList) {
        this.alarmList = alarmList;
        this.faultList = faultList;
        this.riskList = riskList;
    }

    public void setType(boolean IS_SINGLE_DAY, int mEventType) {
        mIsSingleDay = IS_SINGLE_DAY;
        this.mEventType = mEventType;
    }
}
