/*
 * Fills each horizontal reading cell with its key, value and unit.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceTelemetryBean;

import java.util.List;

public class MonitorDataChildAdapter extends BaseQuickAdapter<DeviceTelemetryBean, BaseViewHolder> {
    public MonitorDataChildAdapter(int layoutResId, List<DeviceTelemetryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTelemetryBean item) {
        helper.setText(R.id.title, item.getKey());
        // A value that is the literal text "null" is displayed as 0.0.
        helper.setText(R.id.tv_value, item.getValue().equals("null") ? "0.0" : item.getValue());
        helper.setText(R.id.tv_unit, item.getUnit());
        // An empty key removes the title view, because setGone(id, false) sets it GONE; any other
        // key shows it.
        if (item.getKey().equals("")) {
            helper.setGone(R.id.title, false);
        } else {
            helper.setGone(R.id.title, true);
        }
    }
}
