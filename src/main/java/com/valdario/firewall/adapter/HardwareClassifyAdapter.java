/*
 * Offers the same single-choice chip list as FeedClassAdapter, with index-based selection and
 * item_feed_class rows, under a hardware-classification name.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 硬件分类单选标签，与 FeedClassAdapter 相同
 */
@AdapterViewInject(contentViewId = R.layout.item_feed_class)
public class HardwareClassifyAdapter extends FeedClassAdapter {

    public HardwareClassifyAdapter(Context context) {
        super(context);
    }
}
