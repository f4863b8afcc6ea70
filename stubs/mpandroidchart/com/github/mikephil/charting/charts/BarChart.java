// Stand-in for MPAndroidChart: draws bars (stacked when an entry holds several values) from 0 up.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xRangePadding() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        for (Object o : mData.getDataSets()) {
            // mPhaseX is never read here, so animateX draws all bars at once, unlike
            // MPAndroidChart, which reveals them from left to right.
            BarDataSet set = (BarDataSet) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xPx(e.getX() - half);
                float right = xPx(e.getX() + half);
                if (drawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float[] parts = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0;
                for (int k = 0; k < parts.length; k++) {
                    float bottom = yPx(base, set.getAxisDependency());
                    float top = yPx(base + parts[k], set.getAxisDependency());
                    int colorIndex = parts.length > 1 ? k : i;
                    if (set.getGradientColors() != null && !set.getGradientColors().isEmpty()) {
                        GradientColor g = set.getGradientColors().get(colorIndex % set.getGradientColors().size());
                        mPaint.setShader(new LinearGradient(0, top, 0, bottom, g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                    } else {
                        mPaint.setColor(set.getColor(colorIndex));
                    }
                    canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), mPaint);
                    mPaint.setShader(null);
                    base += parts[k];
                }
                float top = yPx(e.getY(), set.getAxisDependency());
                drawValue(canvas, set, e.getY(), (left + right) / 2, drawValueAboveBar ? top - dp(4) : top + dp(set.getValueTextSize() + 2));
                mPaint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
