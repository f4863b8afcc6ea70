package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.AlarmListBean;

/**
 * 预警列表行内的处理步骤（内容和时间）
 */
@AdapterViewInject(contentViewId = R.layout.item_monitoring_alarm_son)
public class MonitoringAlarmSonAdapter extends BaseRvAdapter<AlarmListBean.StepInfosBean> {

    public MonitoringAlarmSonAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        AlarmListBean.StepInfosBean bean = getItem(position);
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
