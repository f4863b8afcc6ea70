/*
 * Draws six square boxes in place of the normal text, each showing one digit of the entered code,
 * and accepts at most six numeric characters. onMeasure makes the view at least one box tall for
 * its width. onDraw works out the box size from the laid-out width, places the boxes in one row
 * with 8dp gaps and centres each digit in its box. The cursor and background are hidden, so only
 * the boxes show.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code input drawn as six boxes, one digit each. The box the next digit goes into
 * has a blue border.
 */
public class SplitEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mSpacing;
    private final float mRadius;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = 8 * density;
        mRadius = 4 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        // The length filter caps the text at six characters, so every character has a box to go
        // in.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
    }

    private float boxSize() {
        return (getWidth() - getPaddingLeft() - getPaddingRight() - mSpacing * (MAX_LENGTH - 1)) / MAX_LENGTH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Example: 332px wide with no padding and 8dp gaps at density 2 (16px): five gaps take
        // 80px, leaving 252px, so each box is 42px square.
        float box = (width - getPaddingLeft() - getPaddingRight() - mSpacing * (MAX_LENGTH - 1)) / MAX_LENGTH;
        int height = (int) Math.max(getMeasuredHeight(), box + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = boxSize();
        // When the view is taller than one box, the boxes are centred vertically.
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - box) / 2);
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = getPaddingLeft() + i * (box + mSpacing);
            mBox.set(left, top, left + box, top + box);
            // The box whose index equals the text length is where the next digit goes. With six
            // digits entered there is no such box, and without focus no box is highlighted.
            mBorderPaint.setColor(i == text.length() && hasFocus() ? Color.parseColor("#4980F9") : Color.parseColor("#DDDDDD"));
            canvas.drawRoundRect(mBox, mRadius, mRadius, mBorderPaint);
            if (i < text.length()) {
                float baseline = mBox.centerY() - (fm.ascent + fm.descent) / 2;
                // Draws only the i-th character, centred across the box by the CENTER alignment
                // and down it by the font metrics.
                canvas.drawText(text, i, i + 1, mBox.centerX(), baseline, textPaint);
            }
        }
    }
}
