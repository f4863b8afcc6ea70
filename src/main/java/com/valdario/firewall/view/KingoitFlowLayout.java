/*
 * Lays out tag TextViews in rows, starting a new row when the next tag would pass the right edge.
 * showTag rebuilds the children from a list of words and wires taps to the listener. onMeasure and
 * onLayout walk the children with the same wrap rule and an 8dp gap between tags and between rows.
 * GONE children take no space.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out left to right, wrapping into new lines. A tapped tag is handed to the
 * ItemClickListener with the whole list it came from.
 */
public class KingoitFlowLayout extends ViewGroup {

    public interface ItemClickListener {
        void onClick(String content, List<String> words);
    }

    private final int mSpacing;

    public KingoitFlowLayout(Context context) {
        this(context, null);
    }

    public KingoitFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(8);
    }

    /**
     * Removes the earlier tags first, so each call shows exactly the given words; null leaves the
     * layout empty. Duplicate words each get their own tag.
     */
    public void showTag(final List<String> words, final ItemClickListener listener) {
        removeAllViews();
        if (words == null) {
            return;
        }
        for (final String word : words) {
            TextView tag = new TextView(getContext());
            tag.setText(word);
            tag.setTextColor(Color.parseColor("#333333"));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setSingleLine(true);
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(dp(14));
            tag.setBackground(bg);
            // The listener is checked at tap time and may be null. The whole word list is passed
            // along with the tapped word.
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(word, words);
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit (UNSPECIFIED) every tag stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag never wraps while it is first on its row, so a tag wider than the row sits on
            // a row of its own with no empty line above it.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            // x runs one gap past the last tag, and the width takes that gap off again. Example:
            // tags of 60px and 80px give x=156 and a width of 148.
            x += w + mSpacing;
            width = Math.max(width, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here, since the loop adds a row's height only when a new
        // row starts.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure, with x counted from the left padding and the limit
            // taken from the laid-out width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
