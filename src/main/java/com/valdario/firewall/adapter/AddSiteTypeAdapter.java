/*
 * Shows site types as rows with a name, a description, an icon looked up by name, and a selected
 * or unselected mark taken from the bean's check flag.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.AddSiteTypeBean;

import java.util.List;

public class AddSiteTypeAdapter extends BaseQuickAdapter<AddSiteTypeBean, BaseViewHolder> {

    public AddSiteTypeAdapter(int layoutResId, List<AddSiteTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSiteTypeBean item) {
        // Resolves the icon string as a mipmap resource name in the app's package; getIdentifier
        // returns 0 when no such resource exists.
        int id = mContext.getResources().getIdentifier(item.getIcon(), "mipmap", mContext.getPackageName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_describe, item.getDescribe());
        helper.setImageResource(R.id.iv, id);
        helper.setImageResource(R.id.iv_ck, item.isCheck() ? R.drawable.common_selected : R.drawable.common_unselected);
    }
}
