/*
 * Renders a trail of site classifications, one text per item, where the last entry is the current
 * level. A single item shows in bold, dark text. With more items, every entry except the last is
 * blue and followed by " > ", and the last is gray.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.site.SiteClassificationBean;

import java.util.List;

public class SelectedSiteTypeAdapter extends BaseQuickAdapter<SiteClassificationBean, BaseViewHolder> {

    public SelectedSiteTypeAdapter(int layoutResId, List<SiteClassificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteClassificationBean item) {
        if (mData.size() == 1) {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD),R.id.tv_content);
            helper.setTextColor(R.id.tv_content, Color.parseColor("#333333"));
            helper.setText(R.id.tv_content, item.getName());
        } else {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
                helper.setText(R.id.tv_content, item.getName());
            } else {
                helper.setTextColor(R.id.tv_content, Color.parseColor("#3B7DED"));
                // The first entry shows a fixed root label instead of its own name. For [A, B, C]
                // the texts are that label plus " > ", then "B > ", then "C".
                if (helper.getLayoutPosition() == 0) {
                    helper.setText(R.id.tv_content, "全部 > ");
                } else {
                    helper.setText(R.id.tv_content, item.getName() + " > ");
                }
            }
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL),R.id.tv_content);
        }
    }
}
