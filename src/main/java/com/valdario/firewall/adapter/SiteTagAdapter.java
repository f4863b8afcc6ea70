/*
 * Shows each place label record as one row whose name text is the record's label name. The caller
 * supplies the row layout through the constructor.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.PlaceLabelBean;

import java.util.List;

public class SiteTagAdapter extends BaseQuickAdapter<PlaceLabelBean.Record, BaseViewHolder> {

    public SiteTagAdapter(int layoutResId, List<PlaceLabelBean.Record> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceLabelBean.Record item) {
        helper.setText(R.id.tv_name, item.getLabelName());
    }
}
