/*
 * Lists device vendors. Each row is labelled with the vendor name, the device name given at
 * construction and the model name, joined by dashes, so vendor A, device B and model C show A-B-C;
 * setData swaps the list by reference and rebinds.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceVendorBean;

import java.util.List;

public class EventDeviceAdapter extends BaseQuickAdapter<DeviceVendorBean, BaseViewHolder> {

    private String deviceName;

    public EventDeviceAdapter(int layoutResId, @Nullable List<DeviceVendorBean> data, String deviceName) {
        super(layoutResId, data);
        this.deviceName = deviceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVendorBean item) {
        // Hides the view element on every row.
        helper.setGone(R.id.view, false);
        helper.setText(R.id.tv_name, item.getName() + "-" + deviceName + "-" + item.getDeviceModelName());
    }

    public void setData(List<DeviceVendorBean> mList) {
        mData = mList;
        notifyDataSetChanged();
    }
}
