/*
 * Line-chart marker that shows the highlighted point's date label and alarm count from the list
 * passed to setList. setList must run before any point is highlighted.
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
import com.valdario.firewall.bean.DataAnalysisBean;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class DataLineChartClickViewNew extends MarkerView {

    private final TextView mTime;
    private final TextView mCounts;
    private final ValueFormatter xAxisValueFormatter;
    private List<DataAnalysisBean.AlarmTimeListBean> alarmList;

    public DataLineChartClickViewNew(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.data_linechart_click_view_new);
        this.xAxisValueFormatter = xAxisValueFormatter;
        mTime = (TextView) findViewById(R.id.time);
        mCounts = (TextView) findViewById(R.id.counts);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int currentIndex = (int) e.getX();

        // The entry's x value, truncated to int, is the list index.
        DataAnalysisBean.AlarmTimeListBean alarm = alarmList.get(currentIndex);

        // Content is split on dashes. With three parts, x-y-z shows y.z; otherwise the first two
        // parts show, so x-y gives x.y. Content with no dash throws.
        String[] date = alarm.getContent().split("-");
        if (date.length==3){
            mTime.setText(date[1] + "." + date[2]);
        }else {
            mTime.setText(date[0] + "." + date[1]);
        }
        mCounts.setText("预警: " + alarm.getCount());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Places the marker's bottom-right corner on the highlighted point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    public void setList(List<DataAnalysisBean.AlarmTimeListBean> alarmList) {
        this.alarmList = alarmList;
    }
}
