package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.DeviceLogBean;

/**
 * 设备日志列表（预警/故障记录）
 */
@AdapterViewInject(contentViewId = R.layout.item_device_log)
public class DeviceLogAdapter extends BaseRvAdapter<DeviceLogBean.RecordsBean> {

    public DeviceLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        DeviceLogBean.RecordsBean bean = getItem(position);
        holder.mTvEvent.setText(bean.getEvent());
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_event)
        TextView mTvEvent;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
