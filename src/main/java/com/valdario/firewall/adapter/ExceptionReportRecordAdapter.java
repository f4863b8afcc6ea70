/*
 * Lists the cumulative report records of an exception event. Each row holds the record's content
 * and its creation time, using ContentTimeAdapter's two-text row.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.ExceptionReportRecordListBean;

/**
 * 异常事件的累计上报记录
 */
@AdapterViewInject(contentViewId = R.layout.item_exception_report_record, isOnItemClick = false)
public class ExceptionReportRecordAdapter extends ContentTimeAdapter<ExceptionReportRecordListBean> {

    public ExceptionReportRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, ExceptionReportRecordListBean bean) {
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }
}
