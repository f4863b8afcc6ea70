/*
 * Puts space px above every item after the first in a vertical list; subclasses read mSpace and
 * override getItemOffsets for other layouts.
 */
package com.valdario.firewall.view.spacedevider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: space px between one item and the next.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    protected final int mSpace;

    public SpacesItemDecoration(Context context, int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item, and a view with no adapter position (-1), get no top space.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpace;
        }
    }
}
