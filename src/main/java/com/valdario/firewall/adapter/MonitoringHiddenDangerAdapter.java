/*
 * Fills hidden-danger rows through EventRowAdapter's common fields, then picks the action button
 * from the event's state text.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.HiddenDangerListBean;

/**
 * 隐患事件列表：未处理的可前往现场，处理中（前往现场）的可现场反馈，其余状态不显示按钮
 */
public class MonitoringHiddenDangerAdapter extends EventRowAdapter<HiddenDangerListBean.RecordsBean> {

    public MonitoringHiddenDangerAdapter(Context context) {
        super(context, R.layout.item_monitoring_hidden_danger);
    }

    @Override
    protected void bindRow(ViewHolder holder, HiddenDangerListBean.RecordsBean bean) {
        // The state string alone decides the button, and the comparisons are made on the literals,
        // so a null state is never dereferenced.
        String state = bean.getState();
        bindCommon(holder, bean.getReportTime(), bean.getAddressName(), bean.getPlaceName(), bean.getRiskReason());
        holder.mTvState.setText(state);
        if ("未处理".equals(state)) {
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText("前往现场");
        } else if ("处理中".equals(state) || "前往现场".equals(state)) {
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText("现场反馈");
        } else {
            // Any other state, including null, hides the whole button bar.
            holder.mBottomBtn.setVisibility(View.GONE);
        }
    }
}
