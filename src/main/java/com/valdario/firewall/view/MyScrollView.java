/*
 * A ScrollView that passes each vertical scroll change to an OnScrollListener, with the new and
 * the previous offset.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its vertical scroll position to a listener.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private OnScrollListener mOnScrollListener;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Runs after the ScrollView has handled the change. The horizontal offsets are dropped, and
     * with no listener set nothing is reported.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t, oldt);
        }
    }
}
