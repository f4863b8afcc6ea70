// Stand-in for MPAndroidChart: draws each line data set as a line (straight or smoothed) with circles and fill.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xRangePadding() {
        return 0;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        for (Object o : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) o;
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float y = yPx(e.getY(), set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (lastX + x) / 2;
                    path.cubicTo(mid, lastY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill runs down to the bottom of the plot area, whereas MPAndroidChart fills
                // down to a level given by the set's fill formatter.
                fill.lineTo(lastX, mContent.bottom);
                fill.lineTo(xPx(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                if (set.getFillDrawable() != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    set.getFillDrawable().draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float y = yPx(e.getY(), set.getAxisDependency());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
                drawValue(canvas, set, e.getY(), x, y - dp(set.getCircleRadius() + 4));
            }
        }
    }
}
