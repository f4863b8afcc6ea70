// Stand-in for XUI (widget.layout): rounded corners and shadow for the XUI layouts, drawn by
// Android's own outline, clipping and elevation.
package com.xuexiang.xui.widget.layout;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class XUILayoutHelper {

    private XUILayoutHelper() {
    }

    static void setRadiusAndShadow(View view, final int radius, int shadowElevation, final float shadowAlpha) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                outline.setAlpha(shadowAlpha);
            }
        });
        view.setClipToOutline(radius > 0);
        view.setElevation(shadowElevation);
        view.invalidateOutline();
    }
}
