/*
 * Lists product records as rows with a name and a checkbox image that reflects each record's
 * selected flag.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.OneThsProductBean;

import java.util.List;

public class DeviceRegisterSelectDeviceAdapter extends BaseQuickAdapter<OneThsProductBean.RecordBean, BaseViewHolder> {

    public DeviceRegisterSelectDeviceAdapter(int layoutResId, @Nullable List<OneThsProductBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneThsProductBean.RecordBean item) {
        helper.setText(R.id.tv_name, item.getProductName());
        // The image is set on both branches, so a recycled row never keeps the previous record's
        // checkbox; a change to isSelect shows only when the row is bound again.
        if (item.isSelect()) {//选中
            helper.setImageResource(R.id.iv, R.drawable.common_cb_checked);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.common_cb_unchecked);
        }
    }
}
