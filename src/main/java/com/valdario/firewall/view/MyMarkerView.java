/*
 * Shows a chart marker with a time label and one line per data series at the highlighted x
 * position. Up to four series and their names, plus a time list indexed by x, are fixed in the
 * constructor. type "1" shows only the time of day, and other values show the date and time.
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

import java.util.ArrayList;
import java.util.List;

/**
 * MarkerView的自定义实现，可在图表上显示额外信息
 */
public class MyMarkerView extends MarkerView {

    private final TextView mTime, mCounts;
    private final ValueFormatter xAxisValueFormatter;
    private String aName;
    private String bName;
    private ArrayList<Entry> aValues;
    private ArrayList<Entry> bValues;
    private ArrayList<Entry> cValues;
    private ArrayList<Entry> dValues;
    private String cName;
    private String dName;
    private List<String> timeList;
    private String type;

    /**
     * timeList must hold a string of at least 16 characters at every x that can be highlighted.
     */
    public MyMarkerView(Context context, int layoutResource, ValueFormatter xAxisValueFormatter,
                        ArrayList<Entry> aValues, ArrayList<Entry> bValues, ArrayList<Entry> cValues, ArrayList<Entry> dValues,
                        String aName, String bName, String cName, String dName, List<String> timeList, String type) {
        super(context, layoutResource);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.aValues = aValues;
        this.bValues = bValues;
        this.cValues = cValues;
        this.dValues = dValues;
        this.aName = aName;
        this.bName = bName;
        this.cName = cName;
        this.dName = dName;
        this.timeList = timeList;
        this.type = type;
        mTime = (TextView) findViewById(R.id.time);
        mCounts = (TextView) findViewById(R.id.counts);
    }

    /**
     * 每次更新圖表時都會調用刷新，
     * 換句話說，無論何時調用markerview，都可以執行重新繪製內容
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The x value, truncated to int, indexes both timeList and each series list.
        int index = (int) e.getX();
        mTime.setText(String.valueOf(e.getY()));
        if (type.equals("1")) {
            // Takes characters 11 to 15, which for a timestamp laid out as yyyy-MM-dd HH:mm… is
            // HH:mm; the other branch takes characters 5 to 15, giving MM-dd HH:mm.
            mTime.setText(timeList.get(index).substring(11, 16));
        } else {
            mTime.setText(timeList.get(index).substring(5, 16));
        }
        String content = "";
        // A series is shown only if it is non-null and long enough for the index. Example: a = [1,
        // 2] and b = [5] at index 1 shows only "aName：2.0", because b is too short.
        if (aValues != null && aValues.size() > index)
            content += aName + "：" + aValues.get(index).getY();
        if (bValues != null && bValues.size() > index)
            content += "\n" + bName + "：" + bValues.get(index).getY();
        if (cValues != null && cValues.size() > index)
            content += "\n" + cName + "：" + cValues.get(index).getY();
        if (dValues != null && dValues.size() > index)
            content += "\n" + dName + "：" + dValues.get(index).getY();
        mCounts.setText(content);
        // Comes after the texts are set so MarkerView measures and lays out the view again for the
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsetting by the full width and height draws the marker up and to the left of the
        // highlighted point.
        return new MPPointF(-(getWidth()), -(getHeight()));
    }
}
