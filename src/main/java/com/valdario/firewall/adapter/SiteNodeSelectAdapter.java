/*
 * Renders a trail of selected site nodes, one text per item, where the last entry is the current
 * node. With one item, it shows that item's name in blue. With more items, the earlier entries are
 * blue with " > " appended and the last one is gray.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.SiteNodeSelectBean;

import java.util.List;

public class SiteNodeSelectAdapter extends BaseQuickAdapter<SiteNodeSelectBean, BaseViewHolder> {

    public SiteNodeSelectAdapter(int layoutResId, List<SiteNodeSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteNodeSelectBean item) {
        if (mData.size() == 1) {
            helper.setText(R.id.tv_content, item.getName());
            helper.setTextColor(R.id.tv_content, Color.parseColor("#3B7DED"));
        } else {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
                helper.setText(R.id.tv_content, item.getName());
            } else {
                helper.setTextColor(R.id.tv_content, Color.parseColor("#3B7DED"));
                helper.setText(R.id.tv_content, item.getName() + " > ");
            }
            // The typeface is reset to normal only when there is more than one item. The
            // single-item path keeps the layout's style.
            helper.setTypeface(R.id.tv_content, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
