/*
 * Renders the info window for device markers whose attached object is a MapMarkerBean. One
 * inflated view is reused across markers. Each call picks an icon, a text colour and a label from
 * the device type (water, electric, gas, smoke) and the event type (normal, fault, alarm). Fault
 * and alarm labels are prefixed with the creation date as month and day. getInfoContents returns
 * null, so getInfoWindow supplies the whole window.
 */
package com.valdario.firewall.map;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.MapMarkerBean;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description :设备icon标题
 */

public class CommonInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Formats dates as month and day with Chinese unit characters; it is created once in the
     * constructor and reused for every marker.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    private Context context;
    /**
     * Inflated on the first getInfoWindow call and returned for every marker after that, so each
     * call must overwrite the icon and text it shows.
     */
    View view = null;

    public CommonInfoWindowAdapter(Context context) {
        this.context = context;
        mSimpleDateFormat = new SimpleDateFormat("MM月dd日");
    }

    /**
     * 如果你想覆盖默认信息窗口，此方法应该返回信息窗口视图，通常只有一个覆盖需要实现。 否则，返回null来触发默认渲染
     *
     * @param marker
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_info_window, null);
        }
        // The marker must carry a MapMarkerBean: any other object type throws ClassCastException,
        // and a null object fails at the getter calls below.
        MapMarkerBean markerBean = (MapMarkerBean) marker.getObject();
        LinearLayout rootLl = (LinearLayout) view.findViewById(R.id.root_ll);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv);
        TextView tvContent = (TextView) view.findViewById(R.id.tv);

        String deviceType = markerBean.getDeviceType();
        String eventType = markerBean.getEventType();
        String createAt = markerBean.getCreateAt();

        // Stays empty when createAt is null, so fault and alarm labels then begin directly with
        // the status words.
        String timestampDate = "";
        if(createAt != null){
            // createAt is parsed by YJUtils.getTimestampDate and formatted as month and day; the
            // result is prepended only to fault and alarm labels.
            Date timestamp = YJUtils.getTimestampDate(createAt);
            timestampDate =  mSimpleDateFormat.format(timestamp);
        }
        // Types match case-insensitively. Normal states show no date, and the colour marks
        // severity: #3b7ded normal, #FF7003 fault, #EF362B alarm. A pair that matches no branch
        // clears the icon and text, because the view is shared.
        if ("water".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_water_nomal);
            tvContent.setTextColor(Color.parseColor("#3b7ded"));
            tvContent.setText("水位正常");
        } else if ("water".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_water_breakdown);
            tvContent.setTextColor(Color.parseColor("#FF7003"));
            // For a water fault the label is the formatted date followed directly by the fault
            // words, with no space between them.
            tvContent.setText(timestampDate + "水感故障");
        } else if ("water".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_water_alarm);
            tvContent.setTextColor(Color.parseColor("#EF362B"));
            tvContent.setText(timestampDate + "水感预警");
        } else if ("electric".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_electricity_nomal);
            tvContent.setTextColor(Color.parseColor("#3b7ded"));
            tvContent.setText("电感正常");
        } else if ("electric".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_electricity_breakdown);
            tvContent.setTextColor(Color.parseColor("#FF7003"));
            tvContent.setText(timestampDate + "电感故障");
        } else if ("electric".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_electricity_alarm);
            tvContent.setTextColor(Color.parseColor("#EF362B"));
            tvContent.setText(timestampDate + "电感预警");
        } else if ("gas".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_gas_nomal);
            tvContent.setTextColor(Color.parseColor("#3b7ded"));
            tvContent.setText("气感正常");
        } else if ("gas".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_gas_breakdown);
            tvContent.setTextColor(Color.parseColor("#FF7003"));
            tvContent.setText(timestampDate + "气感故障");
        } else if ("gas".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_gas_alarm);
            tvContent.setTextColor(Color.parseColor("#EF362B"));
            tvContent.setText(timestampDate + "气感预警");
        } else if ("smoke".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_smoke_nomal);
            tvContent.setTextColor(Color.parseColor("#3b7ded"));
            tvContent.setText("烟感正常");
        } else if ("smoke".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_smoke_breakdown);
            tvContent.setTextColor(Color.parseColor("#FF7003"));
            tvContent.setText(timestampDate + "烟感故障");
        } else if ("smoke".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(eventType)) {
            ivIcon.setImageResource(R.drawable.pop_smoke_alarm);
            tvContent.setTextColor(Color.parseColor("#EF362B"));
            tvContent.setText(timestampDate + "烟感预警");
        } else {
            ivIcon.setImageDrawable(null);
            tvContent.setText("");
        }
        return view;
    }

    /**
     * 如果您更改了信息窗口的默认外边框（但使用默认呈现的内容），则此方法应该提供信息窗口内容。
     * 如果此方法返回除空之外的任何内容，则不会调用getInfoWindow(Marker)以获取完整的显示。
     *
     * @param marker
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the full window to getInfoWindow.
        return null;
    }
}
