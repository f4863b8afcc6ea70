/*
 * Adapts phone contacts for LetterNameAdapter: each SystemContactBean supplies its name as the row
 * text.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.SystemContactBean;

/**
 * 手机通讯录联系人列表，按拼音首字母分组显示字母标题，配合字母侧边栏定位
 */
@AdapterViewInject(contentViewId = R.layout.item_letter_name)
public class SystemContactAdapter extends LetterNameAdapter<SystemContactBean> {

    public SystemContactAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(SystemContactBean item) {
        return item.getName();
    }

    /**
     * Overrides the base hook so contact rows also show the phone number in the number view the
     * base class passes in.
     */
    @Override
    protected void bindNum(TextView tvNum, SystemContactBean item) {
        tvNum.setText(item.getNum());
    }
}
