/*
 * Lists device vendor records as rows labelled with the vendor name and model name joined by a
 * hyphen, with a highlighted background for selected records.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceVendorBean;

import java.util.List;

public class DeviceVendorAdapter extends BaseQuickAdapter<DeviceVendorBean, BaseViewHolder> {

    public DeviceVendorAdapter(int layoutResId, @Nullable List<DeviceVendorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVendorBean item) {
        helper.setText(R.id.tv_name, item.getName() + "-" + item.getDeviceModelName());
        // Both branches set the background, so a recycled row always reflects the current record's
        // isSelect flag.
        if (item.isSelect()) {//选中
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.blue_line_4_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_cont, R.drawable.gray_small_radius_solid);
        }
    }
}
