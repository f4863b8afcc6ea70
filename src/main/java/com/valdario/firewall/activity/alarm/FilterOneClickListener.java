/*
 * Turns an EventFilterAdapter item click into a call to
 * AlarmManageNewActivity.onFilterOneItemClick. The two labels and two adapters given to the
 * constructor are sent along with the clicked position, so one activity method can update the
 * whole dialog.
 */
package com.valdario.firewall.activity.alarm;

import android.widget.TextView;

import com.valdario.firewall.adapter.EventFilterAdapter;

/**
 * 第一个筛选弹窗的条目点击事件
 */
final class FilterOneClickListener implements EventFilterAdapter.OnItemClickListener {
    /**
     * Strong reference to the activity, kept for as long as this listener can be reached.
     */
    private final AlarmManageNewActivity activity;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final EventFilterAdapter firstAdapter;
    private final EventFilterAdapter secondAdapter;

    FilterOneClickListener(AlarmManageNewActivity activity, TextView firstTextView, TextView secondTextView, EventFilterAdapter firstAdapter, EventFilterAdapter secondAdapter) {
        this.activity = activity;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override
    public final void onItemClick(int position) {
        // The position is forwarded as is; the views and adapters it acts on cannot change after
        // construction.
        activity.onFilterOneItemClick(firstTextView, secondTextView, firstAdapter, secondAdapter, position);
    }
}
