/*
 * ScrollBar that paints one drawable into the bounds ScrollIndicatorView hands it, sized to the
 * tab's width and the drawable's intrinsic height, at top or bottom gravity.
 */
package com.valdario.firewall.view.indicatorviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * ScrollBar drawn with a drawable; by default as wide as the tab and as high as the drawable.
 */
public class DrawableBar implements ScrollBar {

    private final Drawable mDrawable;
    private final Gravity mGravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        // Loaded with no theme; the same drawable instance is drawn every frame.
        mDrawable = context.getResources().getDrawable(drawableId, null);
        mGravity = gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        // tabHeight is not used.
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public Gravity getGravity() {
        return mGravity;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        // Bounds are set on every draw because they move as the pages slide.
        mDrawable.setBounds(bounds);
        mDrawable.draw(canvas);
    }
}
