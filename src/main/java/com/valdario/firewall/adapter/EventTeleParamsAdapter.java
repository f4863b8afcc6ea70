/*
 * Shows one telemetry reading per row as a name beside its value and unit. Each
 * DeviceTelemetryBean comes from the list held by BaseRvAdapter and fills the holder that
 * setViewHolder creates.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.DeviceTelemetryBean;

/**
 * 设备遥测参数：名称 和 数值+单位
 */
@AdapterViewInject(contentViewId = R.layout.item_event_tele_params, isOnItemClick = false)
public class EventTeleParamsAdapter extends BaseRvAdapter<DeviceTelemetryBean> {

    public EventTeleParamsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        DeviceTelemetryBean bean = getItem(position);
        // A null value becomes empty, so the prefix check and the concatenation below never work
        // on null.
        String value = bean.getValue() == null ? "" : bean.getValue();
        // 解析时拼接出的 "null" 前缀不显示
        if (value.startsWith("null")) {
            // Only one leading "null" is removed: "null25" shows as "25", and with unit "V" it
            // shows as "25V".
            value = value.substring(4);
        }
        holder.mTvKey.setText(bean.getKey());
        // Without a unit the cleaned value shows alone; otherwise the unit follows with no space.
        holder.mTvValue.setText(bean.getUnit() == null ? value : value + bean.getUnit());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
