/*
 * Colours tab text during page transitions: each TextView tab gets a colour blended between the
 * unselected and selected colours by its selectPercent. A fully selected tab shows the select
 * colour and the others fade toward the unselected one. The defaults are black for selected and
 * gray for the rest until setColor is called.
 */
package com.valdario.firewall.view.indicatorviewpager;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Colours each tab's text between the unselected and the selected colour as the pages slide.
 */
public class OnTransitionTextListener implements ScrollIndicatorView.OnTransitionListener {

    private int mSelectColor = Color.BLACK;
    private int mUnSelectColor = Color.GRAY;

    /**
     * Returns this, so the result can be passed straight to setOnTransitionListener.
     */
    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View tab, int position, float selectPercent) {
        // Tabs that are not TextViews are left untouched.
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(blend(mUnSelectColor, mSelectColor, selectPercent));
        }
    }

    private static int blend(int from, int to, float percent) {
        // Blends each channel linearly and truncates it with the int cast. Example: gray 0x88 to
        // black at 0.5 gives 136 - 68 = 68 for each of red, green and blue.
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * percent),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * percent),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * percent),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * percent));
    }
}
