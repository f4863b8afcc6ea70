package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same rounded-corner ImageView as CircularBeadImageView, under the name the article list uses.
 */
public class CustomRoundAngleImageView extends CircularBeadImageView {

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
