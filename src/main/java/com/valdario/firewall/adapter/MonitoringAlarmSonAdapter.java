/*
 * Lists the handling steps of one alarm as content-and-time rows, using ContentTimeAdapter's
 * holder.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.AlarmListBean;

/**
 * 预警列表行内的处理步骤（内容和时间）
 */
@AdapterViewInject(contentViewId = R.layout.item_monitoring_alarm_son)
public class MonitoringAlarmSonAdapter extends ContentTimeAdapter<AlarmListBean.StepInfosBean> {

    public MonitoringAlarmSonAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, AlarmListBean.StepInfosBean bean) {
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateAt());
    }
}
