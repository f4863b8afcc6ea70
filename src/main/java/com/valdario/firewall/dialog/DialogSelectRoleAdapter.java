/*
 * Binds each role to a list row, showing its name and, by its check flag, a blue or black name
 * colour and a matching check icon.
 */
package com.valdario.firewall.dialog;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.RoleBean;

import java.util.List;

public class DialogSelectRoleAdapter extends BaseQuickAdapter<RoleBean, BaseViewHolder> {
    public DialogSelectRoleAdapter(int layoutResId, List<RoleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean item) {
        helper.setText(R.id.tv_name, item.getRoleName());
        helper.setTextColor(R.id.tv_name, Color.parseColor(item.isCheck()?"#3B7DED":"#000000"));
        helper.setImageResource(R.id.img, item.isCheck()?R.drawable.ic_blue_checked:R.drawable.ic_gray_check);
    }



}
