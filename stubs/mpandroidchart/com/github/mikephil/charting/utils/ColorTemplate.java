// Stand-in for MPAndroidChart: colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    /**
     * Throws outside 0..255; the library masks.
     */
    public static int colorWithAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
