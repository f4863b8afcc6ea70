/*
 * Fills each alarm-dynamic row's content and time text from the bean through the shared
 * content-time holder, with row clicks turned off in the annotation.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.AlarmInfoBean;

/**
 * 预警弹窗中的预警动态列表
 */
@AdapterViewInject(contentViewId = R.layout.item_alarm_msg, isOnItemClick = false)
public class AlarmMsgAdapter extends ContentTimeAdapter<AlarmInfoBean.AlarmDynamicVOSBean> {

    public AlarmMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, AlarmInfoBean.AlarmDynamicVOSBean bean) {
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateAt());
    }
}
