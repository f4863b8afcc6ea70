/*
 * Shows device vendors in a selection popup, each row labelled vendor name, the device name fixed
 * at construction, and model name. A dot reflects the enabled flag. A selected row gets a solid
 * blue background and white text, and its dot is forced blue.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceVendorBean;

import java.util.List;

/**
 * 设备筛选
 */
public class PopDeviceSelectAdapter extends BaseQuickAdapter<DeviceVendorBean, BaseViewHolder> {

    private String deviceName;

    public PopDeviceSelectAdapter(int layoutResId, @Nullable List<DeviceVendorBean> data, String deviceName) {
        super(layoutResId, data);
        this.deviceName = deviceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVendorBean item) {
        if (item.getEnable() == 1) {
            helper.setBackgroundRes(R.id.view, R.drawable.blue_circle);
        } else {
            helper.setBackgroundRes(R.id.view, R.drawable.gray_circle);
        }

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.blue_small_radius_solid);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));

            // Selection overrides the enabled dot set above, so a selected but disabled vendor
            // still shows the blue circle.
            helper.setBackgroundRes(R.id.view, R.drawable.blue_circle);

        } else {
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.white_small_radius_solid);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }

        // For example, vendor "A", device name "Cam" and model "X1" give "A-Cam-X1"; a null part
        // appears as "null".
        helper.setText(R.id.tv_name, item.getName() + "-" + deviceName + "-" + item.getDeviceModelName());
    }

    public void setData(List<DeviceVendorBean> list) {
        // Replaces the backing list reference with the given list and redraws all rows.
        mData = list;
        notifyDataSetChanged();
    }

}
