// Stand-in for MPAndroidChart: bar entries; gradient colours, when set, fill the bars in turn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setGradientColors(List<GradientColor> colors) {
        gradientColors = colors;
    }

    public List<GradientColor> getGradientColors() {
        return gradientColors;
    }

    // A selected bar is not drawn differently, and stack labels only go to the legend, which is not drawn.
    public void setHighLightAlpha(int alpha) {
    }

    public void setStackLabels(String[] labels) {
    }
}
