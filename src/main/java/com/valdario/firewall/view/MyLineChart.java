package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The line chart of the device monitor screens, which fill and clear it like any LineChart.
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the chart's data; it shows its no-data text until data is set again.
     */
    public void clear() {
        setData(null);
        super.clear();
    }
}
