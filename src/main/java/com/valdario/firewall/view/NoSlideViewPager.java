package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NoScrollViewPager with swiping always off: pages change only through setCurrentItem.
 */
public class NoSlideViewPager extends NoScrollViewPager {

    public NoSlideViewPager(Context context) {
        this(context, null);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNoScroll(boolean noScroll) {
        super.setNoScroll(true);
    }
}
