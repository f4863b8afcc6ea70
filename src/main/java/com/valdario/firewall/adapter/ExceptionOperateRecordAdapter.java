/*
 * Lists the operation records of an exception rule. Each row shows a record's content and creation
 * time in the content/time row that ContentTimeAdapter provides.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.ExceptionOperateRecordListBean;

/**
 * 异常事件规则的操作记录
 */
@AdapterViewInject(contentViewId = R.layout.item_exception_operate_record, isOnItemClick = false)
public class ExceptionOperateRecordAdapter extends ContentTimeAdapter<ExceptionOperateRecordListBean> {

    public ExceptionOperateRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, ExceptionOperateRecordListBean bean) {
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }
}
