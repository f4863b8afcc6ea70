/*
 * Forwards an item click from an EventFilterAdapter to
 * RoofingManageActivity.onFilterThreeItemClick, along with two TextViews and two adapters fixed
 * when this object is built. Holding these final references lets one activity method serve the
 * list without the adapter knowing about the views. The listener keeps the activity reachable for
 * as long as the adapter holds it.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.widget.TextView;

import com.valdario.firewall.adapter.EventFilterAdapter;

public final class RoofingManageFilterThreeListener implements EventFilterAdapter.OnItemClickListener {
    public final RoofingManageActivity activity;
    public final TextView textView;
    public final TextView textView2;
    public final EventFilterAdapter eventFilterAdapter;
    public final EventFilterAdapter eventFilterAdapter2;

    public RoofingManageFilterThreeListener(RoofingManageActivity roofingManageActivity, TextView textView, TextView textView2, EventFilterAdapter eventFilterAdapter, EventFilterAdapter eventFilterAdapter2) {
        this.activity = roofingManageActivity;
        this.textView = textView;
        this.textView2 = textView2;
        this.eventFilterAdapter = eventFilterAdapter;
        this.eventFilterAdapter2 = eventFilterAdapter2;
    }

    @Override // com.valdario.firewall.adapter.EventFilterAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // The clicked index i is passed on unchanged; the other four arguments are always the ones
        // given to the constructor.
        this.activity.onFilterThreeItemClick(this.textView, this.textView2, this.eventFilterAdapter, this.eventFilterAdapter2, i);
    }
}
