/*
 * Shows a chart marker that, for the highlighted x position, prints a month-day label and the
 * counts labelled 预警, 故障 and 隐患 from three parallel lists. setList must run before any point is
 * highlighted, because refreshContent reads all three lists at the entry's x used as an index.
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

import java.text.DecimalFormat;
import java.util.List;

/**
 * MarkerView的自定义实现，可在图表上显示额外信息
 */
public class LineXYMarkerView extends MarkerView {

    private final TextView mTime, mAlarmCounts, mFaultCounts, mRiskCounts;
    private final DecimalFormat format;
    /**
     * Parallel lists read by chart x value; each must hold an element at every x that can be
     * highlighted.
     */
    private List<StaChartDataListBean> alarmList;
    private List<StaChartDataListBean> faultList;
    private List<StaChartDataListBean> riskList;

    private final ValueFormatter xAxisValueFormatter;

    public LineXYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_line_chart_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        mTime = (TextView) findViewById(R.id.time);
        mAlarmCounts = (TextView) findViewById(R.id.alarm_counts);
        mFaultCounts = (TextView) findViewById(R.id.fault_counts);
        mRiskCounts = (TextView) findViewById(R.id.risk_counts);
        format = new DecimalFormat("###.0");
    }

    /**
     * 每次更新圖表時都會調用刷新，
     * 換句話說，無論何時調用markerview，都可以執行重新繪製內容
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to int and used directly as a list position, so x values must
        // run 0, 1, 2… in step with the lists.
        int index = (int) e.getX();
        StaChartDataListBean alarmBean = alarmList.get(index);
        StaChartDataListBean faultBean = faultList.get(index);
        StaChartDataListBean riskBean = riskList.get(index);
        String content = alarmBean.getContent();
        // Only the alarm element's content is split on "-", and parts 1 and 2 become month and
        // day, e.g. "A-B-C" gives "B月C日"; fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] split = content.split("-");
        mTime.setText(split[1] + "月" + split[2] + "日");
        mAlarmCounts.setText("预警:" + alarmBean.getCount() + "次");
        mFaultCounts.setText("故障:" + faultBean.getCount() + "次");
        mRiskCounts.setText("隐患:" + riskBean.getCount() + "次");
        // Runs after the texts change so MarkerView measures and lays out the view again for the
        // new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by the full width and height puts the marker's bottom-right corner on the
        // highlighted point, so it is drawn up and to the left.
        return new MPPointF(-(getWidth()), -(getHeight()));
    }

    /**
     * The lists are kept as the given references, so later changes to them show up in the next
     * highlight.
     */
    public void setList(List<StaChartDataListBean> alarmList, List<StaChartDataListBean> faultList, List<StaChartDataListBean> riskList) {
        this.alarmList = alarmList;
        this.faultList = faultList;
        this.riskList = riskList;
    }

}
