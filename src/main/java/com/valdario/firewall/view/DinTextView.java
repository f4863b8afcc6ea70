package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for figures, set in the DIN font from assets/fonts/DIN.ttf, the file the detail
 * screens load for their figures too.
 */
public class DinTextView extends AppCompatTextView {

    public DinTextView(Context context) {
        this(context, null);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN.ttf"));
    }
}
