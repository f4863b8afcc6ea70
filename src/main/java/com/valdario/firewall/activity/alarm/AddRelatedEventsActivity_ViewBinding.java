/*
 * Binds the event-picking activity's views by id, wires its confirm button and releases both on
 * unbind. The constructor fills the activity's fields and keeps the confirm view so unbind can
 * detach its listener. unbind may run only once.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddRelatedEventsActivity_ViewBinding implements Unbinder {
    private AddRelatedEventsActivity target;

    private View tvSure;

    public AddRelatedEventsActivity_ViewBinding(AddRelatedEventsActivity target) {
        // The window's decor view is used as the root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public AddRelatedEventsActivity_ViewBinding(final AddRelatedEventsActivity target, View source) {
        this.target = target;

        target.mTvRelateEventType = Utils.findRequiredViewAsType(source, R.id.tv_relate_event_type, "field 'mTvRelateEventType'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSure = view;
        // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddRelatedEventsActivity target = this.target;
        // Because target is cleared first, a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRelateEventType = null;
        target.mRv = null;

        tvSure.setOnClickListener(null);
        tvSure = null;

    }
}
