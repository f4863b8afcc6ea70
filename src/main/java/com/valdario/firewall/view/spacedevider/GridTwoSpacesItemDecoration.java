/*
 * Spaces a two-column grid using only each cell's adapter position: even positions take the left
 * column, odd positions the right, and the first two positions form the top row.
 */
package com.valdario.firewall.view.spacedevider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a two-column grid: space px around every cell and between the two columns.
 */
public class GridTwoSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridTwoSpacesItemDecoration(int space, Context context) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean left = position % 2 == 0;
        // The outer edge gets the full space and the inner edge half. Example: space 20 gives the
        // left cell 20 and 10 and the right cell 10 and 20, so the gap between the columns is also
        // 20.
        outRect.left = left ? mSpace : mSpace / 2;
        outRect.right = left ? mSpace / 2 : mSpace;
        outRect.top = position < 2 ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
