/*
 * Reuses BreakdownManageAdapter's fault rows with its own row layout, adding a state label that
 * shows only on the all-states tab. setData keeps a second reference to the same list so that each
 * bind can read the row's state.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.BreakdownListBean;

import java.util.List;

/**
 * 故障事件列表（各状态页签），行内容与按钮同 BreakdownManageAdapter，全部页签（isAll）另外显示事件状态
 */
public class FaultEventAdapter extends BreakdownManageAdapter {
    /**
     * Fixed at construction; when true, the state label is visible on every row.
     */
    private final boolean mIsAll;
    private List<BreakdownListBean.RecordsBean> mData;

    public FaultEventAdapter(Context context, boolean isAll) {
        super(context);
        mIsAll = isAll;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fault_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Found by id in the row on each bind, so item_fault_event must contain tv_state.
        TextView tvState = holder.itemView.findViewById(R.id.tv_state);
        tvState.setText(mData.get(position).getState());
        tvState.setVisibility(mIsAll ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<BreakdownListBean.RecordsBean> data) {
        super.setData(data);
        mData = data;
    }
}
