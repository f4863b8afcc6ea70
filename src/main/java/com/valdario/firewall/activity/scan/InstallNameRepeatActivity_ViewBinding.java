/*
 * Connects InstallNameRepeatActivity to its layout. Seven views are looked up under a root view
 * and stored in the activity. The close, tv_reedit and tv_sure views also receive a debounced
 * listener that calls onViewClicked with the clicked view. Each required lookup throws
 * IllegalStateException naming the field if the id is absent or the view has another class. unbind
 * clears the seven fields and removes the three listeners, and is allowed only once.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class InstallNameRepeatActivity_ViewBinding implements Unbinder {

    private InstallNameRepeatActivity target;

    /**
     * Saved only so that unbind can detach the listeners from these three views.
     */
    private View closeView;
    private View reeditView;
    private View sureView;

    /**
     * Searches the window's decor view, so the content view must be set before this runs.
     */
    public InstallNameRepeatActivity_ViewBinding(InstallNameRepeatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners can capture it.
     */
    public InstallNameRepeatActivity_ViewBinding(final InstallNameRepeatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_device_pic, "field 'mIvDevicePic'", ImageView.class);
        target.mTvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mTvImei'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'mTvReedit' and method 'onViewClicked'");
        target.mTvReedit = Utils.castView(view, R.id.tv_reedit, "field 'mTvReedit'", TextView.class);
        reeditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing after this.target is nulled; a
        // second call throws.
        InstallNameRepeatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mIvDevicePic = null;
        target.mTvImei = null;
        target.mTvArea = null;
        target.mTvName = null;
        target.mTvReedit = null;
        target.mTvSure = null;

        // Detaching the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        closeView.setOnClickListener(null);
        closeView = null;
        reeditView.setOnClickListener(null);
        reeditView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
