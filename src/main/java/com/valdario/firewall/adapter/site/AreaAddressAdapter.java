/*
 * Binds a list of ProvinceBean rows by title and marks the row whose title equals the held name as
 * selected. changeSelectName swaps that name and redraws every row, so only one title matches at a
 * time unless titles repeat.
 */
package com.valdario.firewall.adapter.site;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.site.ProvinceBean;

import java.util.List;

public class AreaAddressAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    private String name;

    public AreaAddressAdapter(int layoutResId, List<ProvinceBean> data, String name) {
        super(layoutResId, data);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // An exact, case-sensitive match shows the check icon and blue text. In this library,
        // setGone's flag means visible, so false hides the icon.
        if (name.equals(item.getTitle())) {
            helper.setGone(R.id.iv_select, true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#3B7DED"));
        } else {
            helper.setGone(R.id.iv_select, false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#323233"));
        }

    }

    public void changeSelectName(String name) {
        this.name = name;
        // Rebinds all rows, so the old selection is cleared and the new one is marked in one pass.
        notifyDataSetChanged();
    }
}
