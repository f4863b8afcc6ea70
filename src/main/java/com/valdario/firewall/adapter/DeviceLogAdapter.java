/*
 * Lists device log entries, filling an event line plus the shared content and time lines from each
 * record.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.DeviceLogBean;

/**
 * 设备日志列表（预警/故障记录）：事件、内容和时间
 */
@AdapterViewInject(contentViewId = R.layout.item_device_log)
public class DeviceLogAdapter extends ContentTimeAdapter<DeviceLogBean.RecordsBean> {

    public DeviceLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, DeviceLogBean.RecordsBean bean) {
        ((TextView) holder.itemView.findViewById(R.id.tv_event)).setText(bean.getEvent());
        // tv_event is outside the shared holder, so the event text above comes from a findViewById
        // on every bind.
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }
}
