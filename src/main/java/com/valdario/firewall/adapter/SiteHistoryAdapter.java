/*
 * Lists history strings with BaseQuickAdapter, writing each string into the tv_content view of the
 * row layout the caller passes in; that layout must contain tv_content.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;

import java.util.List;

/**
 * 场所历史记录列表，每行一条文字
 */
public class SiteHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SiteHistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
