/*
 * Forces GridLayoutManager into right-to-left layout whatever the locale, so each row starts at
 * its right edge.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 从右向左排列的网格布局
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
