/*
 * Lists place labels by name, each with edit and delete buttons whose clicks go to the adapter's
 * child-click listener. isEdt is passed to setGone for the ll_edt area on every bind.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.PlaceLabelBean;

import java.util.List;

/**
 * 场所标签管理adapter
 */
public class PlaceLabelManagementAdapter extends BaseQuickAdapter<PlaceLabelBean.Record, BaseViewHolder> {

    private boolean isEdt = false;

    public PlaceLabelManagementAdapter(int layoutResId, @Nullable List<PlaceLabelBean.Record> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceLabelBean.Record item) {
        helper.setText(R.id.tv_name, item.getLabelName());
        helper.setGone(R.id.ll_edt, isEdt);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
    }

    public void setEdt(boolean bol) {
        isEdt = bol;
        // Redraws every row so that rows already on screen pick up the new flag, not only rows
        // bound later.
        notifyDataSetChanged();
    }
}
