/*
 * Draws a column of letters, A to Z and "#" unless setLetters replaces them, each in an equal
 * share of the height. A touch or drag maps its y position to a letter index, marks that letter
 * with a filled circle and tells the listener whenever the index changes. Lifting or cancelling
 * clears the mark. mChoose holds the marked index, -1 when none, and setLetters resets it.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A-Z index column at the right edge of a list. Touching or sliding over it reports the letter
 * under the finger, once per letter, and marks that letter with a blue ball while touched.
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnTouchLetterChangeListener mListener;
    private int mChoose = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mBallPaint.setColor(Color.parseColor("#4980F9"));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    /**
     * A null list becomes an empty one, which draws nothing and lets touches pass. The given list
     * itself is kept, not copied.
     */
    public void setLetters(List<String> letters) {
        mLetters = letters == null ? new ArrayList<>() : letters;
        mChoose = -1;
        invalidate();
    }

    private float itemHeight() {
        // Divides by at least 1, so an empty list needs no division by zero.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(1, mLetters.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no letters lets the touch go to the views behind.
        if (mLetters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: 540px of height over 27 letters gives 20px per letter, so a touch at
                // y=105 below the top padding picks index 5, "F". Touches above or below the
                // column clamp to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                // The listener fires only when the finger moves onto another letter, not on every
                // move within the same one.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChange(mLetters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the touch clears the mark without a callback.
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight();
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            float cy = getPaddingTop() + item * i + item / 2;
            if (i == mChoose) {
                // The circle's radius is three quarters of a letter's height, capped at half the
                // view's width so it stays inside the view.
                canvas.drawCircle(cx, cy, Math.min(cx, item / 2 + item / 4), mBallPaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                mTextPaint.setColor(Color.parseColor("#666666"));
            }
            canvas.drawText(mLetters.get(i), cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
