/*
 * Draws one 32dp row per alarm-distribution item: the item's content as a label, a rounded bar
 * scaled against the largest count, and the count after it. setHoBarData copies the list and asks
 * for a new measure, since onMeasure sets the height to the row count times the row height plus
 * padding. onDraw then places every row from the widest label and the largest count.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valdario.firewall.bean.AnalysisLinkageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar chart of the alarm distribution: one row per item with its name on the left, a
 * bar whose length is its count against the largest count, and the count after the bar.
 */
public class HorizontalBarView extends View {

    private final List<AnalysisLinkageBean.AlarmDistributionBean> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private final float mDensity;

    public HorizontalBarView(Context context) {
        this(context, null);
    }

    public HorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mBarPaint.setColor(Color.parseColor("#4980F9"));
    }

    /**
     * The items are copied into mData, so later changes to the caller's list do not reach the
     * chart. Null leaves it empty, which draws nothing and measures only the padding.
     */
    public void setHoBarData(List<AnalysisLinkageBean.AlarmDistributionBean> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        return 32 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * mData.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        int max = 0;
        float labelWidth = 0;
        for (AnalysisLinkageBean.AlarmDistributionBean bean : mData) {
            // The largest count sets the full bar length, and the widest label sets where the bars
            // start, so all bars share one left edge.
            max = Math.max(max, bean.getCount());
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(String.valueOf(bean.getContent())));
        }
        float gap = 8 * mDensity;
        float barLeft = getPaddingLeft() + labelWidth + gap;
        // Room for the longest bar is what is left after the label column, the text of the largest
        // count and two gaps, so that count still fits to the right of its bar.
        float barSpace = getWidth() - getPaddingRight() - barLeft - mTextPaint.measureText(String.valueOf(max)) - gap;
        float row = rowHeight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mData.size(); i++) {
            AnalysisLinkageBean.AlarmDistributionBean bean = mData.get(i);
            float centerY = getPaddingTop() + row * i + row / 2;
            // Baseline that centres the text on the row: ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline below the centre.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(bean.getContent()), getPaddingLeft(), baseline, mTextPaint);
            // Example: counts 5 and 20 with 200px of bar space give bars of 50px and 200px. A
            // largest count of 0 gives every row an empty bar instead of dividing by zero.
            float length = max == 0 ? 0 : Math.max(0, barSpace) * bean.getCount() / max;
            // The bar is half a row high, centred on the row.
            mBar.set(barLeft, centerY - row / 4, barLeft + length, centerY + row / 4);
            canvas.drawRoundRect(mBar, 2 * mDensity, 2 * mDensity, mBarPaint);
            canvas.drawText(String.valueOf(bean.getCount()), barLeft + length + gap, baseline, mTextPaint);
        }
    }
}
