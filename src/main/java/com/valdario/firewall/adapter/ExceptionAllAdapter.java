/*
 * Fills exception-event rows through the shared EventRowAdapter row binding, with
 * item_exception_all as the row layout.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ExceptionListBean;

/**
 * 异常事件列表：未处理（processState 1）的事件可导航、反馈，已处理的显示反馈类型
 */
public class ExceptionAllAdapter extends EventRowAdapter<ExceptionListBean.RecordsBean> {

    public ExceptionAllAdapter(Context context) {
        super(context, R.layout.item_exception_all);
    }

    @Override
    protected void bindRow(ViewHolder holder, ExceptionListBean.RecordsBean bean) {
        // The state label is "未处理" only when processState is 1 and null for any other value; the
        // button text is always "现场反馈".
        bindAnomaly(holder, bean, bean.getDeviceTypeName(), bean.getProcessState() == 1 ? "未处理" : null, "现场反馈");
    }
}
