/*
 * Attaches the search activity's ten views to its fields and wires the back and search buttons to
 * its onViewClicked. The views come from the given root, or from the window's decor view by
 * default. The two clickable views are also kept in this binding's own fields. unbind nulls the
 * activity's fields and removes the click listeners from those two kept views. unbind must not be
 * called twice.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;

public class HardwareMoreSearchActivity_ViewBinding implements Unbinder {
    private HardwareMoreSearchActivity target;

    /**
     * Held only so unbind can detach the click listeners set on these two views.
     */
    private View rlBackView;
    private View tvSearchView;

    public HardwareMoreSearchActivity_ViewBinding(HardwareMoreSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HardwareMoreSearchActivity_ViewBinding(final HardwareMoreSearchActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both stored as a field and given a listener forwarding to
        // onViewClicked, which then switches on the view id.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores clicks arriving in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // The search button forwards to the same onViewClicked, which tells the two buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRvHardwareResult = Utils.findRequiredViewAsType(source, R.id.rv_hardware_result, "field 'mRvHardwareResult'", RecyclerView.class);
        target.mLlHardwareSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_hardware_search_result, "field 'mLlHardwareSearchResult'", LinearLayout.class);
        target.mRvNameResult = Utils.findRequiredViewAsType(source, R.id.rv_name_result, "field 'mRvNameResult'", RecyclerView.class);
        target.mLlAddressSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_address_search_result, "field 'mLlAddressSearchResult'", LinearLayout.class);
        target.mScrollSearchResult = Utils.findRequiredViewAsType(source, R.id.scroll_search_result, "field 'mScrollSearchResult'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HardwareMoreSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mTvNoData = null;
        target.mRvHardwareResult = null;
        target.mLlHardwareSearchResult = null;
        target.mRvNameResult = null;
        target.mLlAddressSearchResult = null;
        target.mScrollSearchResult = null;
        target.mRefreshLayout = null;

        // Each anonymous listener captures the activity, so removing the listeners drops those
        // references held by the views.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
