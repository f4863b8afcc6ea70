/*
 * ButterKnife binding for ChangePwResetActivity. The constructor finds the password field, eye
 * icon, visibility switch and finish button by id, assigns them to the activity's fields, and
 * routes clicks on the switch and button to onViewClicked. unbind reverses this by nulling the
 * fields and listeners, and it can run only once.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class ChangePwResetActivity_ViewBinding implements Unbinder {
    private ChangePwResetActivity target;

    private View visibleSwitchView;
    private View finishView;

    public ChangePwResetActivity_ViewBinding(ChangePwResetActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwResetActivity_ViewBinding(final ChangePwResetActivity target, View source) {
        this.target = target;

        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.mEyeIcon = Utils.findRequiredViewAsType(source, R.id.eye_icon, "field 'mEyeIcon'", ImageView.class);
        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so a
        // missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.visible_switch, "field 'mVisibleSwitch' and method 'onViewClicked'");
        target.mVisibleSwitch = Utils.castView(view, R.id.visible_switch, "field 'mVisibleSwitch'", RelativeLayout.class);
        visibleSwitchView = view;
        // DebouncingOnClickListener drops clicks that arrive in the same frame as a handled one,
        // so a fast double tap does not dispatch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onViewClicked'");
        target.mFinish = Utils.castView(view, R.id.finish, "field 'mFinish'", CommonButtonTextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwResetActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPassword = null;
        target.mEyeIcon = null;
        target.mVisibleSwitch = null;
        target.mFinish = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        visibleSwitchView.setOnClickListener(null);
        visibleSwitchView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
