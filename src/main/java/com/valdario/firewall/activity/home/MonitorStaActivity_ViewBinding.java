/*
 * Wires MonitorStaActivity's annotated fields to their views and hooks the back button to
 * onViewClicked, following ButterKnife's Unbinder contract. The one-argument constructor binds
 * against the window's decor view, so it needs the content view to be set first. unbind clears
 * every field and the click listener, and it may run only once.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class MonitorStaActivity_ViewBinding implements Unbinder {
    private MonitorStaActivity target;

    private View returnBackView;

    public MonitorStaActivity_ViewBinding(MonitorStaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MonitorStaActivity_ViewBinding(final MonitorStaActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails at binding time rather than later.
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mAlarmLittleRedDot = Utils.findRequiredView(source, R.id.alarm_little_red_dot, "field 'mAlarmLittleRedDot'");
        target.mFaultLittleRedDot = Utils.findRequiredView(source, R.id.fault_little_red_dot, "field 'mFaultLittleRedDot'");
        target.mHiddenTroubleLittleDot = Utils.findRequiredView(source, R.id.hidden_trouble_little_dot, "field 'mHiddenTroubleLittleDot'");
        view = Utils.findRequiredView(source, R.id.return_back, "field 'mReturnBack' and method 'onViewClicked'");
        target.mReturnBack = Utils.castView(view, R.id.return_back, "field 'mReturnBack'", ImageView.class);
        // The raw view is kept so unbind can remove the listener installed below.
        returnBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorStaActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTb = null;
        target.mVp = null;
        target.mAlarmLittleRedDot = null;
        target.mFaultLittleRedDot = null;
        target.mHiddenTroubleLittleDot = null;
        target.mReturnBack = null;

        returnBackView.setOnClickListener(null);
        returnBackView = null;
    }
}
