/*
 * Lists sites with their name and an icon chosen from isChecked, a blue checked icon or a grey
 * one. The icon only changes when a row is rebound, so the caller must notify the adapter after
 * changing a bean.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.SiteBean;

import java.util.List;

public class AlarmSiteAdapter extends BaseQuickAdapter<SiteBean,BaseViewHolder> {
    public AlarmSiteAdapter(int layoutResId, List<SiteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setImageResource(R.id.img,item.isChecked()?R.drawable.ic_blue_checked:R.drawable.ic_gray_check);

    }
}
