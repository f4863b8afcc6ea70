/*
 * Binds HelpAndFeadBackActivity's two TextView fields and their clicks in the same way as the
 * other binding class. Each view is found by id under the source root, cast to TextView, kept in a
 * private field, and given a debouncing listener that calls onViewClicked. unbind nulls the target
 * fields and then uses the kept views to remove the listeners.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HelpAndFeadBackActivity_ViewBinding implements Unbinder {
    private HelpAndFeadBackActivity target;

    private View view7f0a027a;

    private View view7f0a04f3;

    /**
     * Searching from the decor view requires the activity's content to be set before this
     * constructor runs.
     */
    public HelpAndFeadBackActivity_ViewBinding(HelpAndFeadBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndFeadBackActivity_ViewBinding(final HelpAndFeadBackActivity target, View source) {
        this.target = target;

        View view;
        // This fails at bind time if the layout has no view with this id, rather than leaving
        // mFeadback null.
        view = Utils.findRequiredView(source, R.id.feadback, "field 'mFeadback' and method 'onViewClicked'");
        target.mFeadback = Utils.castView(view, R.id.feadback, "field 'mFeadback'", TextView.class);
        view7f0a027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_feadback, "field 'mMyFeadback' and method 'onViewClicked'");
        target.mMyFeadback = Utils.castView(view, R.id.my_feadback, "field 'mMyFeadback'", TextView.class);
        view7f0a04f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndFeadBackActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise call setOnClickListener on view
        // fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFeadback = null;
        target.mMyFeadback = null;

        view7f0a027a.setOnClickListener(null);
        view7f0a027a = null;
        view7f0a04f3.setOnClickListener(null);
        view7f0a04f3 = null;
    }
}
