/*
 * Shows device counts per type, one row each: YJUtils turns the type code into a readable name and
 * the count gets the 台 unit suffix, e.g. 5 becomes "5台".
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

public class HardwareTypeListAdapter extends BaseQuickAdapter<HardwareStaBean.DeviceTypeCountBean, BaseViewHolder> {
    public HardwareTypeListAdapter(int layoutResId, List<HardwareStaBean.DeviceTypeCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HardwareStaBean.DeviceTypeCountBean item) {
        helper.setText(R.id.tv_name, YJUtils.getDeviceTypeText(item.getTypeCode()));
        helper.setText(R.id.tv_count,item.getCount()+"台");
    }
}
