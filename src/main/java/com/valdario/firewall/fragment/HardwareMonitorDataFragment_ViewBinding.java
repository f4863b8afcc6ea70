/*
 * Binds the five view fields of HardwareMonitorDataFragment to views found by id in the given root
 * view, and clears them again on unbind. The constructor must run before the fragment uses any of
 * these fields, and each binding can be unbound only once.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

/**
 * description:监控数据
 */
public class HardwareMonitorDataFragment_ViewBinding implements Unbinder {
    private HardwareMonitorDataFragment target;


    public HardwareMonitorDataFragment_ViewBinding(HardwareMonitorDataFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the layout or its view is not of
        // the stated class, so a layout change must keep these ids and types.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
        target.mllCont = Utils.findRequiredViewAsType(source, R.id.ll_cont, "field 'mllCont'", LinearLayout.class);
        target.mllNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mllNoData'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        HardwareMonitorDataFragment target = this.target;
        // Clearing target just below makes this check fail on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so nothing may touch them after
        // unbind.
        target.mTvTime = null;
        target.mRv = null;
        target.mNoData = null;
        target.mllCont = null;
        target.mllNoData = null;

    }
}
