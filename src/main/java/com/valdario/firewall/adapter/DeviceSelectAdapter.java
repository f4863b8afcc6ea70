/*
 * Lists device vendor records with a selection background, an enabled dot and a combined label
 * that includes a device name fixed at construction. setData replaces the adapter's list and
 * refreshes all rows.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceVendorBean;

import java.util.List;

public class DeviceSelectAdapter extends BaseQuickAdapter<DeviceVendorBean, BaseViewHolder> {

    private String deviceName;

    public DeviceSelectAdapter(int layoutResId, @Nullable List<DeviceVendorBean> data, String deviceName) {
        super(layoutResId, data);
        this.deviceName = deviceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVendorBean item) {

        if (item.isSelect()) {//已选中
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.gray_small_radius_blue_line_solid);
        } else {
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.gray_small_radius_solid);
        }

        //启用时显示蓝色圆点，否则为灰色
        if (item.getEnable() == 1) {
            helper.setBackgroundRes(R.id.view, R.drawable.blue_circle);
        } else {
            helper.setBackgroundRes(R.id.view, R.drawable.gray_circle);
        }
        // The label joins three parts with hyphens; for example, vendor A, device name B and model
        // C give "A-B-C".
        helper.setText(R.id.tv_name, item.getName() + "-" + deviceName + "-" + item.getDeviceModelName());
    }


    public void setData(List<DeviceVendorBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
