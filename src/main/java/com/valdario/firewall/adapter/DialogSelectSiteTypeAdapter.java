/*
 * Lists site classifications as rows of a name plus a check image chosen from each record's
 * isChecked flag on every bind, so recycled rows never keep an old state.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.site.SiteClassificationBean;

import java.util.List;

public class DialogSelectSiteTypeAdapter extends BaseQuickAdapter<SiteClassificationBean, BaseViewHolder> {
    public DialogSelectSiteTypeAdapter(int layoutResId, @Nullable List<SiteClassificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteClassificationBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // A flag change appears only once the adapter rebinds that row.
        helper.setImageResource(R.id.img,item.isChecked()?R.drawable.ic_blue_checked:R.drawable.ic_gray_check);
    }
}
