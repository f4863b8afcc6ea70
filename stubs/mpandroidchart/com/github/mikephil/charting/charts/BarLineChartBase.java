// Stand-in for MPAndroidChart: shared part of bar and line charts: axes, value-to-pixel mapping, marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected RectF mContent = new RectF();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float xMin;
    private float xMax;
    private float xPad;
    private boolean drawGridBackground;
    private boolean highlightPerDrag = true;
    protected int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // The charts neither zoom nor drag: these settings are taken and not kept.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Value texts are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    protected boolean highlightOnDrag() {
        return highlightPerDrag;
    }

    /** Half a bar of room at both ends of the x range (0 for lines). */
    protected abstract float xRangePadding();

    protected abstract void drawSets(Canvas canvas);

    protected float xPx(float x) {
        float span = xMax - xMin + 2 * xPad;
        return span <= 0 ? mContent.centerX() : mContent.left + (x - xMin + xPad) / span * mContent.width();
    }

    protected float yPx(float y, YAxis.AxisDependency dependency) {
        float[] range = yRange(dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft);
        float t = (y - range[0]) / (range[1] - range[0]);
        if ((dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft).isInverted()) {
            t = 1 - t;
        }
        return mContent.bottom - t * mContent.height();
    }

    /** From 0 (or the lowest value) to the highest value plus the axis' top space, unless the axis fixes them. */
    private float[] yRange(YAxis axis) {
        // Starting both bounds at 0 puts zero in every range. MPAndroidChart starts at the lowest
        // value less the axis' bottom space, and this stub has no bottom space.
        float min = 0;
        float max = 0;
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            if (set.getAxisDependency() == axis.getAxisDependency()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    min = Math.min(min, set.getEntryForIndex(i).getY());
                    max = Math.max(max, set.getEntryForIndex(i).getY());
                }
            }
        }
        max += (max - min) * axis.getSpaceTop() / 100f;
        if (axis.getAxisMinimum() != null) {
            min = axis.getAxisMinimum();
        }
        if (axis.getAxisMaximum() != null) {
            max = axis.getAxisMaximum();
        }
        return new float[]{min, max > min ? max : min + 1};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float label = dp(xAxis.getTextSize() + 6);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        // The side and label margins are fixed dp sizes here, while MPAndroidChart sizes them from
        // the measured axis label text.
        mContent = new RectF(content.left + (axisLeft.isEnabled() ? dp(32) : dp(8)), content.top + (top ? label : dp(8)),
                content.right - (axisRight.isEnabled() ? dp(32) : dp(8)), content.bottom - (top ? dp(8) : label));
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        xPad = xRangePadding();
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawXAxis(canvas, top);
        drawSets(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = left ? mContent.left : mContent.right;
        int count = Math.max(2, axis.getLabelCount());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // Labels split the range into equal steps. For example, 0 to 110 with 6 labels gives
            // 0, 22, 44, 66, 88, 110. MPAndroidChart rounds the step to a tidy interval instead.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = yPx(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(format(axis.getValueFormatter(), value), lineX + (left ? -dp(4) : dp(4)), y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = (xMax - xMin) / Math.max(1, xAxis.getLabelCount() - 1);
        if (xAxis.isGranularityEnabled()) {
            step = Math.max(step, xAxis.getGranularity());
        }
        step = step > 0 ? step : 1;
        float lineY = top ? mContent.top : mContent.bottom;
        mPaint.setTextSize(dp(xAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = xMin; x <= xMax + step / 1000f; x += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(xPx(x), mContent.top, xPx(x), mContent.bottom, mPaint);
            }
            mPaint.setColor(xAxis.getTextColor());
            canvas.drawText(format(xAxis.getValueFormatter(), x), xPx(x), top ? lineY - dp(4) : lineY + dp(xAxis.getTextSize() + 2), mPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
    }

    /** Draws a set's value text centred at (x, y) when the chart is not too full. */
    protected void drawValue(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        if (set.getValueTextSize() <= 0 || mData.getEntryCount() >= mMaxVisibleCount) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(format(set.getValueFormatter(), value), x, y, mPaint);
    }

    /**
     * Only the marker is drawn for a selection. MPAndroidChart also draws highlight lines for line
     * sets and a tinted overlay on a chosen bar.
     */
    private void drawMarker(Canvas canvas) {
        Entry e = mHighlight == null || mMarker == null ? null : entryFor(mHighlight);
        if (e == null) {
            return;
        }
        DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        mMarker.refreshContent(e, mHighlight);
        MPPointF offset = mMarker.getOffset();
        int saved = canvas.save();
        canvas.translate(xPx(e.getX()) + offset.x, yPx(e.getY(), set.getAxisDependency()) + offset.y);
        mMarker.draw(canvas);
        canvas.restoreToCount(saved);
    }

    /** The entry whose x lies nearest to the touched x, over all sets that allow highlighting. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(s);
            for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xPx(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), s);
                }
            }
        }
        return best;
    }
}
