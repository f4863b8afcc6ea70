/*
 * Adapts SelectNameListBean items for LetterNameAdapter, using the item_letter_name layout.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.SelectNameListBean;

/**
 * 安装位置名称选择列表，按拼音首字母分组显示字母标题，配合字母侧边栏定位
 */
@AdapterViewInject(contentViewId = R.layout.item_letter_name)
public class SelectInstallNameAdapter extends LetterNameAdapter<SelectNameListBean> {

    public SelectInstallNameAdapter(Context context) {
        super(context);
    }

    /**
     * The row text comes from getAddress_name, the address name field, rather than a plain name
     * field.
     */
    @Override
    protected String getName(SelectNameListBean item) {
        return item.getAddress_name();
    }
}
