/*
 * Reuses the row binding and buttons of AlarmManageAdapter for roofing events but inflates its own
 * item_roofing_event layout and adds a state label. setData keeps a second reference to the list
 * so onBindViewHolder can read each record's state, and the label is shown only when the adapter
 * was built with isAll true.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmManageAdapter;
import com.valdario.firewall.bean.AlarmListBean;

import java.util.List;

/**
 * 天面封堵事件列表（各状态页签），行内容与按钮同 AlarmManageAdapter，全部页签（isAll）另外显示事件状态
 */
public class RoofingEventAdapter extends AlarmManageAdapter {
    private final boolean mIsAll;
    /**
     * The same list passed to super.setData; it is null until setData runs, so setData must be
     * called before any row is bound.
     */
    private List<AlarmListBean.RecordsBean> mData;

    public RoofingEventAdapter(Context context, boolean isAll) {
        super(context);
        mIsAll = isAll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roofing_event, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The parent binds the shared fields first; tv_state is then found by id on every bind and
        // filled from the same record.
        super.onBindViewHolder(holder, position);
        TextView tvState = holder.itemView.findViewById(R.id.tv_state);
        tvState.setText(mData.get(position).getState());
        // GONE rather than INVISIBLE, so tabs for a single state reserve no space for the label.
        tvState.setVisibility(mIsAll ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<AlarmListBean.RecordsBean> data) {
        super.setData(data);
        mData = data;
    }
}
