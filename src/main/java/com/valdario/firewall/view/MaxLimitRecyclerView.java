/*
 * Lets a RecyclerView take optional maximum height and width from XML and caps its measured size
 * at them. The limits are read once at construction, with -1 meaning no limit, and onMeasure first
 * measures normally and then clamps whichever dimensions exceed a set limit.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;

public class MaxLimitRecyclerView extends RecyclerView {

    private int mMaxHeight = -1;
    private int mMaxWidth = -1;
    private Context mContext;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        inti(attrs);
    }

    /**
     * With no attribute set, as when built in code, both limits stay -1 and measuring is never
     * clamped.
     */
    private void inti(AttributeSet attrs) {
        if (getContext() == null || attrs == null) {
            return;
        }

        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            if (typedArray.hasValue(0)) {
                // Index 0 is the maximum height and index 1 the maximum width, both read as pixel
                // offsets.
                mMaxHeight = typedArray.getDimensionPixelOffset(0, -1);
            }
            if (typedArray.hasValue(1)) {
                mMaxWidth = typedArray.getDimensionPixelOffset(1, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                // Recycling in finally releases the TypedArray even when reading an attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        boolean flag = mMaxHeight >= 0 || mMaxWidth >= 0;
        if (flag) {
            // The parameters are reused to hold measured height and width; they are not passed on
            // as specs. Example: max height 300 px with measured height 500 gives 300, while a
            // measured height of 200 stays 200.
            widthSpec = getMeasuredHeight();
            heightSpec = getMeasuredWidth();
            int height = mMaxHeight >= 0 && getMeasuredHeight() > mMaxHeight ? mMaxHeight : widthSpec;
            int width = mMaxWidth >= 0 && getMeasuredWidth() > mMaxWidth ? mMaxWidth : heightSpec;
            setMeasuredDimension(width, height);
        }
    }
}
