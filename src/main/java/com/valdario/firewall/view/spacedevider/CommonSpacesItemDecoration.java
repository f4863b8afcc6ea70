package com.valdario.firewall.view.spacedevider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card list spacing: space px above the first item and below every item.
 */
public class CommonSpacesItemDecoration extends SpacesItemDecoration {

    public CommonSpacesItemDecoration(Context context, int space) {
        super(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
