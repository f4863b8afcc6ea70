/*
 * Binds the activity's views by resource id under a root view, writing 17 of the activity's
 * fields, and routes clicks on two of them, the right title-bar button and the device-count text,
 * to the activity's shared onViewClicked handler. Every lookup is required, so the constructor
 * throws if the layout lacks any id or a view has an unexpected type. The two clickable views are
 * also kept in this object's fields, because unbind needs them to detach the listeners. unbind
 * nulls every bound field and listener and throws if it is called a second time.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class HardwareInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind clears it.
     */
    private HardwareInfoActivity target;

    /**
     * Holds the clickable views so unbind can detach listeners that capture target.
     */
    private View mBtnRightClickView;
    private View mTvDevNumClickView;

    public HardwareInfoActivity_ViewBinding(HardwareInfoActivity target) {
        // Roots the lookups at the window's decor view, so the activity must have set its content
        // view first.
        this(target, target.getWindow().getDecorView());
    }

    public HardwareInfoActivity_ViewBinding(final HardwareInfoActivity target, View source) {
        this.target = target;

        // Assigned as a plain View with no type check, as are line and mColorBg.
        target.mVStatusBarFill = Utils.findRequiredView(source, R.id.v_status_bar_fill, "field 'mVStatusBarFill'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // The message names both the field and the method, so a missing view reports both bindings
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", FrameLayout.class);
        mBtnRightClickView = view;
        // Shares onViewClicked with the device-count text; the handler must branch on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tv_dev_num, "field 'mTvDevNum' and method 'onViewClicked'");
        target.mTvDevNum = Utils.castView(view, R.id.tv_dev_num, "field 'mTvDevNum'", TextView.class);
        mTvDevNumClickView = view;
        // Repeated rapid clicks are filtered by the debouncing listener before reaching the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
        target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
        target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
        target.mTvPhaseCounts = Utils.findRequiredViewAsType(source, R.id.tv_phase_counts, "field 'mTvPhaseCounts'", TextView.class);
        target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
        target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
        target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mColorBg = Utils.findRequiredView(source, R.id.color_bg, "field 'mColorBg'");
    }

    @Override
    public void unbind() {
        HardwareInfoActivity target = this.target;
        // Guards against double unbinding, which would otherwise hit the already-nulled click
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVStatusBarFill = null;
        target.mTvTitle = null;
        target.mBtnRight = null;
        target.mTitleBar = null;
        target.line = null;
        target.mTvDevNum = null;
        target.tvIp = null;
        target.mTvDevName = null;
        target.mTvDeviceType = null;
        target.mTvPhaseCounts = null;
        target.mSignalView = null;
        target.mTvCircleStatus = null;
        target.mIvDevPic = null;
        target.mTb = null;
        target.llInfo = null;
        target.mVp = null;
        target.mColorBg = null;

        // Listeners are removed last so the views no longer hold the anonymous classes that
        // reference the activity.
        mBtnRightClickView.setOnClickListener(null);
        mBtnRightClickView = null;
        mTvDevNumClickView.setOnClickListener(null);
        mTvDevNumClickView = null;
    }
}
