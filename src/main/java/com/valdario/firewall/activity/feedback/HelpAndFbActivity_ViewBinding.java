/*
 * Connects HelpAndFbActivity's four RelativeLayout fields to views under a given root, routes
 * their clicks to onViewClicked, and undoes both in unbind. The constructor looks up each view by
 * id, fails if it is missing or of the wrong type, and stores it in both the target field and a
 * private field of its own. It then attaches a debouncing click listener. unbind nulls the target
 * fields first, then uses the private fields to detach the listeners, and it can succeed only once
 * per instance.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HelpAndFbActivity_ViewBinding implements Unbinder {
    private HelpAndFbActivity target;

    private View view7f0a05e7;

    private View view7f0a05f6;

    private View view7f0a05c8;

    private View view7f0a05e1;

    /**
     * The one-argument form searches from the activity window's decor view, so the content layout
     * must already be set before this runs.
     */
    public HelpAndFbActivity_ViewBinding(HelpAndFbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndFbActivity_ViewBinding(final HelpAndFbActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is absent from
        // source, naming the field and method that could not be bound.
        view = Utils.findRequiredView(source, R.id.rl_log, "field 'rlLog' and method 'onViewClicked'");
        target.rlLog = Utils.castView(view, R.id.rl_log, "field 'rlLog'", RelativeLayout.class);
        // The view is kept here as well as in the target field because unbind clears the target
        // field first and still needs the view to remove its listener.
        view7f0a05e7 = view;
        // The debouncing listener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_operation, "field 'rlOperation' and method 'onViewClicked'");
        target.rlOperation = Utils.castView(view, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
        view7f0a05f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_issue, "field 'mRlCommonIssue' and method 'onViewClicked'");
        target.mRlCommonIssue = Utils.castView(view, R.id.rl_common_issue, "field 'mRlCommonIssue'", RelativeLayout.class);
        view7f0a05c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_idea_feedback, "field 'mRlIdeaFeedback' and method 'onViewClicked'");
        target.mRlIdeaFeedback = Utils.castView(view, R.id.rl_idea_feedback, "field 'mRlIdeaFeedback'", RelativeLayout.class);
        view7f0a05e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndFbActivity target = this.target;
        // A second call throws here instead of dereferencing view fields that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLog = null;
        target.rlOperation = null;
        target.mRlCommonIssue = null;
        target.mRlIdeaFeedback = null;

        // Removing the listener drops the anonymous class's reference to the target activity, so
        // this view no longer keeps the activity reachable.
        view7f0a05e7.setOnClickListener(null);
        view7f0a05e7 = null;
        view7f0a05f6.setOnClickListener(null);
        view7f0a05f6 = null;
        view7f0a05c8.setOnClickListener(null);
        view7f0a05c8 = null;
        view7f0a05e1.setOnClickListener(null);
        view7f0a05e1 = null;
    }
}
