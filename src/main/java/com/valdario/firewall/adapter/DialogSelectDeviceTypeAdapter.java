/*
 * Lists device types as rows of a name plus a check image, choosing the checked or unchecked image
 * from each record's isChecked flag every time a row is bound.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceTypBean;

import java.util.List;

public class DialogSelectDeviceTypeAdapter extends BaseQuickAdapter<DeviceTypBean, BaseViewHolder> {
    public DialogSelectDeviceTypeAdapter(int layoutResId, @Nullable List<DeviceTypBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The image is set on every bind, so a recycled row never shows a stale check.
        helper.setImageResource(R.id.img,item.isChecked()?R.drawable.ic_blue_checked:R.drawable.ic_gray_check);
    }
}
