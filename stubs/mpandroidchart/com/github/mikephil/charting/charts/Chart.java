// Stand-in for MPAndroidChart: base chart view; holds its data, draws it plainly, selects a value on tap.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f;
    /**
     * The description and legend are kept but never drawn by this stub, unlike MPAndroidChart,
     * which draws both.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ValueFormatter defaultFormatter = new ValueFormatter();
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private final float[] extraOffsets = new float[4];
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    /** Drops the data and the selection and redraws. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Ranges are worked out from the entries at each draw; this only redraws. */
    public void notifyDataSetChanged() {
        // MPAndroidChart's version recalculates without redrawing and needs a separate
        // invalidate() call. Here the redraw is all it does.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ValueFormatter getDefaultValueFormatter() {
        return defaultFormatter;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** null or an empty array clears the selection. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, unlike MPAndroidChart, which marks every one in the
        // array.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The charts neither zoom nor drag, so there is no fling to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Extra room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraOffsets[3] = offset;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String format(ValueFormatter formatter, float value) {
        return (formatter != null ? formatter : defaultFormatter).getFormattedValue(value);
    }

    /** The selected entry, or null when the highlight points at none. */
    protected Entry entryFor(Highlight h) {
        Object set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : ((DataSet<?>) set).getEntryForXValue(h.getX());
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    protected abstract Highlight highlightAt(float x, float y);

    protected boolean highlightOnDrag() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas, new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3])));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        // A tap on the value that is already selected selects it again here, whereas
        // MPAndroidChart clears the selection on such a tap.
        if (action == MotionEvent.ACTION_UP && highlightPerTap || action == MotionEvent.ACTION_MOVE && highlightOnDrag()) {
            Highlight h = highlightAt(event.getX(), event.getY());
            Entry e = h == null ? null : entryFor(h);
            mHighlight = e == null ? null : h;
            if (selectionListener != null) {
                if (e == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected(e, h);
                }
            }
            invalidate();
        }
        return true;
    }
}
