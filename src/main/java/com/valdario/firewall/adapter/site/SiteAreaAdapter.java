/*
 * Binds SiteBean names into area rows. Each row is styled either as the add-entry row or as a
 * normal, editable area. The last row hides its divider, and edit-label taps go to the adapter's
 * child-click listener.
 */
package com.valdario.firewall.adapter.site;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.SiteBean;

import java.util.List;

public class SiteAreaAdapter extends BaseQuickAdapter<SiteBean, BaseViewHolder> {

    public SiteAreaAdapter(int layoutResId, @Nullable List<SiteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // A substring match, so any name containing the add label gets a transparent background
        // and blue text, and hides the edit label.
        if (item.getName().contains("+新建区域")) {
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#00000000"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#3B7DED"));
            helper.setGone(R.id.tv_edit,false);
        } else {
            helper.setBackgroundRes(R.id.ll, R.drawable.item_drawable);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setGone(R.id.tv_edit,true);
        }
        // Only the row at the last adapter position hides the divider view. With three items,
        // position 2 hides it and positions 0 and 1 show it.
        if (helper.getPosition() == mData.size() - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.view, true);
        }
        // Registered on every row, but it only fires where tv_edit is visible.
        helper.addOnClickListener(R.id.tv_edit);
    }
}
