// Stand-in for MPAndroidChart: draws pie slices with an optional hole and centre text; a tap pops a slice out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private float cx;
    private float cy;
    private float radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The pie is not turned by touch, so there is nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Slices then show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float shift = dp(set.getSelectionShift());
        cx = content.centerX();
        cy = content.centerY();
        radius = Math.max(0, Math.min(content.width(), content.height()) / 2 - shift);
        float angle = rotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; total > 0 && i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = 360f * value / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float out = mHighlight != null && (int) mHighlight.getX() == i ? shift : 0;
            float ox = cx + (float) Math.cos(mid) * out;
            float oy = cy + (float) Math.sin(mid) * out;
            mPaint.setColor(set.getColor(i));
            // The slice space is taken as degrees here, with half cut from each side of the slice.
            // MPAndroidChart treats it as a gap in dp.
            canvas.drawArc(new RectF(ox - radius, oy - radius, ox + radius, oy + radius),
                    angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, mPaint);
            float tx = cx + (float) Math.cos(mid) * radius * 0.8f;
            float ty = cy + (float) Math.sin(mid) * radius * 0.8f;
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            canvas.drawText(format(set.getValueFormatter(), usePercentValues ? value / total * 100f : value), tx, ty, mPaint);
            mPaint.setColor(entryLabelColor);
            mPaint.setTextSize(dp(entryLabelTextSize));
            canvas.drawText(String.valueOf(set.getEntryForIndex(i).getLabel()), tx, ty + dp(entryLabelTextSize), mPaint);
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, mPaint);
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, mPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextSize(dp(12));
            int width = (int) Math.max(1, radius * holeRadius / 100f * 1.4f);
            StaticLayout layout = new StaticLayout(centerText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int saved = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    /** The slice under the touch point (x of the highlight is the slice index), or none outside the ring. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        double distance = Math.hypot(x - cx, y - cy);
        if (total <= 0 || distance > radius || drawHole && distance < radius * holeRadius / 100f) {
            return null;
        }
        double angle = ((Math.toDegrees(Math.atan2(y - cy, x - cx)) - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += 360f * set.getEntryForIndex(i).getValue() / total;
            if (angle < start) {
                return new Highlight(i, 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int i = (int) h.getX();
        return i >= 0 && i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
    }
}
