/*
 * Lists sites as rows of a name plus a check image; the image follows each record's isChecked flag
 * and is reset on every bind.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.SiteBean;

import java.util.List;

public class DialogSelectSiteAdapter extends BaseQuickAdapter<SiteBean, BaseViewHolder> {
    public DialogSelectSiteAdapter(int layoutResId, @Nullable List<SiteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // A change to isChecked shows only after the row is rebound.
        helper.setImageResource(R.id.img,item.isChecked()?R.drawable.ic_blue_checked:R.drawable.ic_gray_check);
    }
}
