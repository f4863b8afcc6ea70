/*
 * Shows address search results, each with its name and a distance that switches from metres to
 * kilometres above 1000.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.AddressBean;

import java.text.DecimalFormat;
import java.util.List;

public class MapAddressSearchAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public MapAddressSearchAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Exactly 1000 stays in metres. A distance of 1530 becomes 1530 / 1000f = 1.53, which is
        // formatted with two decimals and the kilometre suffix.
        if (item.getDistance() > 1000) {
            helper.setText(R.id.tv_distance, (decimalFormat.format(item.getDistance() / 1000f) + "公里"));
        } else {
            helper.setText(R.id.tv_distance, item.getDistance() + "米");
        }

        helper.setText(R.id.tv_name, item.getAdName());
    }
}
