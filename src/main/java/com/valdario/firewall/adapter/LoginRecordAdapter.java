/*
 * Shows recent login records, each row as content text with its creation time, in
 * ContentTimeAdapter's row using the item_login_record layout.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.LoginRecordListBean;

/**
 * 最近登录记录
 */
@AdapterViewInject(contentViewId = R.layout.item_login_record, isOnItemClick = false)
public class LoginRecordAdapter extends ContentTimeAdapter<LoginRecordListBean> {

    public LoginRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, LoginRecordListBean bean) {
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }
}
