package com.valdario.firewall.view.indicatorviewpager;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The bar that ScrollIndicatorView draws under (or over) the selected tab and slides along with
 * the pages.
 */
public interface ScrollBar {

    enum Gravity {
        TOP, BOTTOM
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    Gravity getGravity();

    /**
     * Draws the bar into bounds, which ScrollIndicatorView works out from getWidth and getHeight.
     */
    void draw(Canvas canvas, Rect bounds);
}
