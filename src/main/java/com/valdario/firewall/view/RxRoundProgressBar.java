/*
 * Draws a grey rounded track across the whole view and, over it, a blue rounded fill from the left
 * whose length is the progress share of the width. setProgress clamps the value and redraws. The
 * height is 6dp unless the layout sets it.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with round ends: a grey track filled in blue from the left over progress
 * percent (0 to 100) of its width.
 */
public class RxRoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public RxRoundProgressBar(Context context) {
        this(context, null);
    }

    public RxRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0 to 100 are clamped, so 150 draws a full bar and -5 an empty one.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mProgress > 0) {
            // The fill is at least one height long, so a small progress still shows both round
            // ends. Example: 1% of 300px is 3px, raised to a 6px height.
            mRect.right = Math.max(getHeight(), getWidth() * mProgress / 100);
            mPaint.setColor(Color.parseColor("#4980F9"));
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
