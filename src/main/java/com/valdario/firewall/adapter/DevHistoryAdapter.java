/*
 * Lists a device's history events, turning each record's type code into a label and filling the
 * shared content and time lines.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.DevHistoryBean;

/**
 * 设备历史事件（预警、故障、异常）列表
 */
@AdapterViewInject(contentViewId = R.layout.item_dev_history)
public class DevHistoryAdapter extends ContentTimeAdapter<DevHistoryBean.RecordsBean> {
    /**
     * Device type fixed at construction and consulted only for anomaly records.
     */
    private String mDeviceType;

    public DevHistoryAdapter(Context context, String deviceType) {
        super(context);
        mDeviceType = deviceType;
    }

    @Override
    protected void bind(ViewHolder holder, DevHistoryBean.RecordsBean bean) {
        String type = bean.getType();//fault-故障，anomaly-异常，alarm-告警
        String typeText;
        // The device-type check below ignores case, so "HoveringCamera" gets the same label as
        // "hoveringcamera".
        if ("alarm".equals(type)) {
            typeText = "预警";
        } else if ("fault".equals(type)) {
            typeText = "故障";
        } else if ("anomaly".equals(type)) {
            // 悬挂摄像头的异常为天面封堵事件
            typeText = "hoveringcamera".equalsIgnoreCase(mDeviceType) ? "天面封堵" : "异常";
        } else {
            // Any other code, including null, gives an empty label, which is still set so a reused
            // row never keeps the previous record's type.
            typeText = "";
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(typeText);
        // tv_type is not part of the shared holder, so the label above is set through a
        // findViewById on every bind.
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }
}
