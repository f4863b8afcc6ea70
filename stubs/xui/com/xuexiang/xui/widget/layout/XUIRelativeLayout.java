// Stand-in for XUI (widget.layout.XUIRelativeLayout): an Android RelativeLayout whose setRadiusAndShadow rounds
// its corners and gives it a shadow.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XUIRelativeLayout extends RelativeLayout implements IXUILayout {

    public XUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        XUILayoutHelper.setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }
}
