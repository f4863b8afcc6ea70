// Stand-in for XUI (widget.layout.XUILinearLayout): an Android LinearLayout whose setRadiusAndShadow rounds
// its corners and gives it a shadow.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout implements IXUILayout {

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        XUILayoutHelper.setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }
}
