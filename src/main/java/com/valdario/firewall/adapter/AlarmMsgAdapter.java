package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.AlarmInfoBean;

/**
 * 预警弹窗中的预警动态列表
 */
@AdapterViewInject(contentViewId = R.layout.item_alarm_msg, isOnItemClick = false)
public class AlarmMsgAdapter extends BaseRvAdapter<AlarmInfoBean.AlarmDynamicVOSBean> {

    public AlarmMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        AlarmInfoBean.AlarmDynamicVOSBean bean = getItem(position);
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateAt());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
