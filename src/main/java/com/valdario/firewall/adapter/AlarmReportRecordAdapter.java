/*
 * Shows one row per alarm report: the report time, plus a nested list of the device's telemetry
 * readings at that moment. Each row builds its nested list from the stored device type and the
 * record's telemetry payload, parsed by DeviceTeleUtils. The device type must be set before rows
 * bind, or the readings do not appear.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.AlarmReportRecordBean;
import com.valdario.firewall.utils.DeviceTeleUtils;

import java.util.ArrayList;

/**
 * 预警上报次数记录：每次上报的时间和当时的设备参数（参数由子列表 AlarmReportRecordSonAdapter 显示）
 */
@AdapterViewInject(contentViewId = R.layout.item_alarm_report_record, isOnItemClick = false)
public class AlarmReportRecordAdapter extends BaseRvAdapter<AlarmReportRecordBean.RecordsBean> {
    /**
     * Device type used to parse each record's telemetry; it is null until setDeviceType is called,
     * and while null every nested list is empty.
     */
    private String mDeviceType;

    public AlarmReportRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value; rows already on screen keep their old nested list until they bind
     * again.
     */
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        AlarmReportRecordBean.RecordsBean bean = getItem(position);
        holder.mTvTime.setText(bean.getReportTime());
        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous record's readings.
        AlarmReportRecordSonAdapter sonAdapter = new AlarmReportRecordSonAdapter(mContext);
        sonAdapter.setDeviceType(mDeviceType);
        // 设备类型和参数都有时才解析参数
        sonAdapter.setData(mDeviceType == null || bean.getDeviceTelemetryInfo() == null ? new ArrayList<>()
                : DeviceTeleUtils.getDeviceTelemetryBeans(mDeviceType, bean.getDeviceTelemetryInfo()));
        holder.mRv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRv.setAdapter(sonAdapter);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rv)
        RecyclerView mRv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
