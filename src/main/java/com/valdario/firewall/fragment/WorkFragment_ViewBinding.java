/*
 * Looks up the views of a WorkFragment's layout, stores them in the fragment's fields, and sends
 * clicks on four of them to the fragment's onViewClicked. The constructor does all the binding in
 * one pass over the source view. unbind releases it by nulling those fields and detaching the four
 * click listeners. The four clickable views are also kept in this object's own fields, because
 * unbind still needs them after it has cleared the fragment's references. unbind can run only
 * once: it clears target, so a second call finds it null and throws.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class WorkFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. The constructor sets it and unbind nulls it, and unbind
     * uses that null to detect a repeated call.
     */
    private WorkFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners. Each one is also referenced by
     * the matching fragment field until unbind runs.
     */
    private View view7f0a06a1;
    private View view7f0a04ec;
    private View view7f0a0676;
    private View view7f0a0947;

    /**
     * Every lookup here is required. If the source hierarchy lacks one of these ids, or the view
     * has another type, the call throws with the quoted text naming the field, so the layout and
     * these fields must change together.
     */
    public WorkFragment_ViewBinding(final WorkFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'mTitleBarRl'", RelativeLayout.class);
        // A clickable view is first found as a plain View and then cast for the field. The same
        // reference can then fill the field and also receive the listener below.
        View view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
        target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", TextView.class);
        view7f0a06a1 = view;
        // The debouncing listener drops repeated taps that arrive before the previous click has
        // been handled. All four listeners pass the clicked view on, so onViewClicked has to tell
        // them apart by its id.
        view7f0a06a1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.msg_fl, "field 'mMsgFl' and method 'onViewClicked'");
        target.mMsgFl = Utils.castView(view, R.id.msg_fl, "field 'mMsgFl'", FrameLayout.class);
        view7f0a04ec = view;
        view7f0a04ec.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mManageServiceRv = Utils.findRequiredViewAsType(source, R.id.manage_service_rv, "field 'mManageServiceRv'", RecyclerView.class);
        target.mSmartCheckingInRv = Utils.findRequiredViewAsType(source, R.id.smart_checking_in_rv, "field 'mSmartCheckingInRv'", RecyclerView.class);
        target.mRoolFl = Utils.findRequiredViewAsType(source, R.id.rool_fl, "field 'mRoolFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.scan_iv, "field 'mScanIv' and method 'onViewClicked'");
        target.mScanIv = Utils.castView(view, R.id.scan_iv, "field 'mScanIv'", ImageView.class);
        view7f0a0676 = view;
        view7f0a0676.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today_date, "field 'mTvTodayDate' and method 'onViewClicked'");
        target.mTvTodayDate = Utils.castView(view, R.id.tv_today_date, "field 'mTvTodayDate'", TextView.class);
        view7f0a0947 = view;
        view7f0a0947.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The summary counters below are display-only and get no listener, so unbind only nulls
        // them.
        target.mTvTotalDeviceCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_device_counts, "field 'mTvTotalDeviceCounts'", TextView.class);
        target.mTvTotalAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_alarm_counts, "field 'mTvTotalAlarmCounts'", TextView.class);
        target.mTvTotalFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_fault_counts, "field 'mTvTotalFaultCounts'", TextView.class);
        target.mTvTotalRiskCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_risk_counts, "field 'mTvTotalRiskCounts'", TextView.class);
        target.mTvAlarmConfirmPer = Utils.findRequiredViewAsType(source, R.id.tv_alarm_confirm_per, "field 'mTvAlarmConfirmPer'", TextView.class);
        target.mTvAvgProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_avg_process_time, "field 'mTvAvgProcessTime'", TextView.class);
    }

    /**
     * Clears every view reference this binding set, so the fragment holds no views afterwards. It
     * may be called at most once per binding.
     */
    @Override
    public void unbind() {
        WorkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released, so any later call fails the check
        // above.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added there must also be added
        // here.
        target.mScrollView = null;
        target.mRefreshLayout = null;
        target.mTitleBarRl = null;
        target.mSelectArea = null;
        target.mRlScan = null;
        target.mMsg = null;
        target.mMsgFl = null;
        target.mManageServiceRv = null;
        target.mSmartCheckingInRv = null;
        target.mRoolFl = null;
        target.mScanIv = null;
        target.mTvTodayDate = null;
        target.mTvTotalDeviceCounts = null;
        target.mTvTotalAlarmCounts = null;
        target.mTvTotalFaultCounts = null;
        target.mTvTotalRiskCounts = null;
        target.mTvAlarmConfirmPer = null;
        target.mTvAvgProcessTime = null;

        // Listeners are detached through this object's stored views, because the fragment's fields
        // that pointed to them were nulled just above.
        view7f0a06a1.setOnClickListener(null);
        view7f0a06a1 = null;
        view7f0a04ec.setOnClickListener(null);
        view7f0a04ec = null;
        view7f0a0676.setOnClickListener(null);
        view7f0a0676 = null;
        view7f0a0947.setOnClickListener(null);
        view7f0a0947 = null;
    }
}
