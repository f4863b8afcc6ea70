/*
 * Lists electricity-use events, mapping each record's processing state onto the shared anomaly row
 * and showing the state label only on the all-events tab.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ElectroBean;

/**
 * 用电行为（违规充电）事件列表：未处理（processState 1）可领取事件，处理中（3）可反馈，
 * 其余为已处理并显示反馈类型；全部页签（isAll）显示事件状态
 */
public class ElectroAdapter extends EventRowAdapter<ElectroBean.RecordsBean> {
    private final boolean mIsAll;

    public ElectroAdapter(Context context, boolean isAll) {
        super(context, R.layout.item_electro);
        mIsAll = isAll;
    }

    @Override
    protected void bindRow(ViewHolder holder, ElectroBean.RecordsBean bean) {
        int processState = bean.getProcessState();
        // For example, state 1 gives "未处理" with a "领取事件" button, 3 gives "处理中" with "反馈", and any
        // other value gives null, which bindAnomaly draws as handled.
        String state = processState == 1 ? "未处理" : processState == 3 ? "处理中" : null;
        bindAnomaly(holder, bean, bean.getDeviceName(), state, processState == 1 ? "领取事件" : "反馈");
        // Runs after bindAnomaly, so this visibility is the one that holds on every bind.
        holder.mTvState.setVisibility(mIsAll ? View.VISIBLE : View.GONE);
    }
}
