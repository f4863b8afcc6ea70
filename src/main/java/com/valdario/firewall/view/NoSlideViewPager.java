package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NoScrollViewPager under the name the hardware list uses: pages change only through
 * setCurrentItem.
 */
public class NoSlideViewPager extends NoScrollViewPager {

    public NoSlideViewPager(Context context) {
        this(context, null);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
