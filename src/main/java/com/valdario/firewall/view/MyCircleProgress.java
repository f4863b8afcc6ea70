package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage: a grey track, a blue arc from the top, clockwise, over progress
 * percent of it, and a text in the middle (the percentage itself when the text is empty).
 */
public class MyCircleProgress extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    private int mProgress;
    private String mText = "";
    /** Diameter in px when the layout leaves the size open; 0 means 100dp. */
    private int mSize;

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param progress percent, 0 to 100
     * @param text     shown in the middle; empty shows "progress%"
     */
    public void setProgress(int progress, String text) {
        mProgress = Math.max(0, Math.min(100, progress));
        mText = text;
        invalidate();
    }

    /**
     * Size of the ring in dp.
     */
    public void setR(int r) {
        mSize = (int) (r * mDensity);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = mSize > 0 ? mSize : (int) (100 * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float diameter = Math.min(getWidth(), getHeight());
        float stroke = diameter / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (diameter - stroke) / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#4980F9"));
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mRingPaint);
        String text = TextUtils.isEmpty(mText) ? mProgress + "%" : mText;
        mTextPaint.setTextSize(diameter / 5);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
