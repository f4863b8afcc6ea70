package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;

import java.util.List;

public class SiteDutyPersonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SiteDutyPersonAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is "name,phone". Without a comma only the name is set, and the phone view
        // is cleared.
        String[] split = item.split(",");
        helper.setText(R.id.tv_name, split[0]);
        if (split.length >1){
            helper.setText(R.id.tv_phone, split[1]);
        } else {
            helper.setText(R.id.tv_phone, "");
        }
    }
}
