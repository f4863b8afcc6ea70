/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the right
 * button and the name row to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it can only run after the content view is set. Each lookup
 * fails with the quoted field description when the id is missing or the view has the wrong type.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class BreakerNodeDetailsActivity_ViewBinding implements Unbinder {
    private BreakerNodeDetailsActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these two views.
     */
    private View btnRightView;
    private View llNodeNameView;

    public BreakerNodeDetailsActivity_ViewBinding(BreakerNodeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BreakerNodeDetailsActivity_ViewBinding(final BreakerNodeDetailsActivity target, View source) {
        this.target = target;

        target.mVStatusBarFill = Utils.findRequiredView(source, R.id.v_status_bar_fill, "field 'mVStatusBarFill'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports which binding needed it.
        View view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", FrameLayout.class);
        btnRightView = view;
        // The debouncing listener drops quick repeat taps, so a double tap cannot open two popups
        // or two rename dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
        target.mTvNodeName = Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'mTvNodeName'", TextView.class);
        target.mIvEditNodeName = Utils.findRequiredViewAsType(source, R.id.iv_edit_node_name, "field 'mIvEditNodeName'", ImageView.class);
        target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
        target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
        target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mLlTabPage = Utils.findRequiredViewAsType(source, R.id.ll_tab_page, "field 'mLlTabPage'", XUILinearLayout.class);
        target.mColorBg = Utils.findRequiredView(source, R.id.color_bg, "field 'mColorBg'");
        view = Utils.findRequiredView(source, R.id.ll_node_name, "field 'mLlNodeName' and method 'onViewClicked'");
        target.mLlNodeName = Utils.castView(view, R.id.ll_node_name, "field 'mLlNodeName'", LinearLayout.class);
        llNodeNameView = view;
        // Same routing as the right button; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNodeNum = Utils.findRequiredViewAsType(source, R.id.tv_node_num, "field 'mTvNodeNum'", TextView.class);
    }

    /**
     * Clearing target first makes a second call throw "Bindings already cleared."; afterwards
     * every bound field is null, so the activity must not use them.
     */
    @Override
    public void unbind() {
        BreakerNodeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVStatusBarFill = null;
        target.mTvTitle = null;
        target.mBtnRight = null;
        target.mTitleBar = null;
        target.mTvNodeName = null;
        target.mIvEditNodeName = null;
        target.mSignalView = null;
        target.mTvCircleStatus = null;
        target.mIvDevPic = null;
        target.mTb = null;
        target.mVp = null;
        target.mLlTabPage = null;
        target.mColorBg = null;
        target.mLlNodeName = null;
        target.mTvNodeNum = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer reference the activity.
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        llNodeNameView.setOnClickListener(null);
        llNodeNameView = null;
    }
}
