/*
 * Shows one card per telemetry group: a title with an icon picked from its name, a time, and a
 * horizontal child list of that group's readings. Tapping a reading opens
 * HardwareMonitorDetailActivity with the constructor's IMEI and device type plus the group's
 * title. Taps on ll_cont go to the outer adapter's child click listener instead.
 */
package com.valdario.firewall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareMonitorDetailActivity;
import com.valdario.firewall.bean.DeviceTelemetryListBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

public class MonitorDataAdapter extends BaseQuickAdapter<DeviceTelemetryListBean, BaseViewHolder> {
    /**
     * Fallback time for items whose own time is null; it is formatted the same way as an item's
     * time.
     */
    private String time;
    private String mImei;
    private String mDeviceType;


    public MonitorDataAdapter(int layoutResId, List<DeviceTelemetryListBean> data, String time, String mImei, String mDeviceType) {
        super(layoutResId, data);
        this.time = time;
        this.mImei = mImei;
        this.mDeviceType = mDeviceType;

    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceTelemetryListBean item) {
        helper.setText(R.id.tv_type, item.getTitle());
        if (item.getTime() != null) {
            helper.setText(R.id.tv_time, YJUtils.formatSpecialTime(item.getTime()));
        } else {
            helper.setText(R.id.tv_time, YJUtils.formatSpecialTime(time));
        }
        TextView tvType = helper.getView(R.id.tv_type);
        // Switching on a String throws NullPointerException for a null title. Titles outside these
        // cases get no icon set here.
        switch (item.getTitle()) {
            case "湿度":
            case "干湿度":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_humidity, 0);
                break;
            case "温度":
            case "传感温度":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_wendu, 0);
                break;
            case "电压":
            case "工作电压":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_dianya, 0);
                break;
            case "电流":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_dianliu, 0);
                break;

            case "漏电流":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_loudianliu, 0);
                break;
            case "烟雾浓度":
            case "水汽浓度":
            case "污染程度":
                YJUtils.setTextViewDrawable(tvType, R.drawable.ic_yanwu, 0);
                break;
            default:
                break;
        }

        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and child adapter are created on every bind, so a recycled card
        // never keeps the previous group's readings.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);
        final MonitorDataChildAdapter monitorDataChildAdapter = new MonitorDataChildAdapter(R.layout.item_monitor_data_child, item.getTelemetryBeanList());
        rv.setAdapter(monitorDataChildAdapter);
        // Registers ll_cont for the outer adapter's item child click callback, which whoever owns
        // this adapter must set.
        helper.addOnClickListener(R.id.ll_cont);

        // The lambda captures this bind's item, so the title sent is always the card's own group.
        // The tapped reading's position is not passed on.
        monitorDataChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("imei", mImei);
            bundle.putString("deviceType", mDeviceType);
            bundle.putString("title", item.getTitle());
            Intent intent = new Intent(mContext, HardwareMonitorDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);


        });

    }
}
