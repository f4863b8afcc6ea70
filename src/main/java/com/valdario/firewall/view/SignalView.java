/*
 * Draws five bars of rising height from left to right and colours the first mSignal of them blue.
 * setSignal turns the device's text into that count and redraws. The default size is 20 by 14dp.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signal strength as five rising bars; the first "signal" bars (0 to 5) are blue, the rest grey.
 */
public class SignalView extends View {

    private static final int BARS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSignal;

    public SignalView(Context context) {
        this(context, null);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The level as the device reports it, a number in text; anything else counts as no signal.
     */
    public void setSignal(String signal) {
        // Fractions are cut toward zero and levels outside 0 to 5 clamped: "3.7" lights three
        // bars, "9" five, "-1" none. Null or unparsable text throws inside the try and counts as
        // 0.
        int level;
        try {
            level = (int) Double.parseDouble(signal.trim());
        } catch (RuntimeException e) {
            level = 0;
        }
        mSignal = Math.max(0, Math.min(BARS, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (20 * density), widthMeasureSpec),
                resolveSize((int) (14 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each bar gets a fifth of the width and fills 60% of it, leaving the rest as the gap. Bar
        // i starts (4-i)/5 of the height down, so the last bar is full height.
        float slot = (float) getWidth() / BARS;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            float left = i * slot;
            float top = getHeight() * (BARS - 1 - i) / (float) BARS;
            mPaint.setColor(i < mSignal ? Color.parseColor("#4980F9") : Color.parseColor("#DDDDDD"));
            canvas.drawRect(left, top, left + barWidth, getHeight(), mPaint);
        }
    }
}
