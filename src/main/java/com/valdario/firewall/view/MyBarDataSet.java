/*
 * Supplies bar colours from the value of the entry at position 1: bars above it take the second
 * colour, others the first.
 */
package com.valdario.firewall.view;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyBarDataSet extends BarDataSet {
    private List<BarEntry> mYVals;

    public MyBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        this.mYVals = yVals;
    }

    @Override
    public int getColor(int index) { //动态返回柱形图的颜色  这里返回2种颜色
        // Needs at least two entries and two colours. For y values 5, 3, 7 the threshold is 3, so
        // bars 0 and 2 get colour 1 and bar 1 gets colour 0.
        float threshold = mYVals.get(1).getY();
        if (getEntryForIndex(index).getY() > threshold) {
            return mColors.get(1);
        }
        return mColors.get(0);
    }
}
