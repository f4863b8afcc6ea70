/*
 * Builds the newer event info window from the EventMarkerBean on a marker, reusing one inflated
 * view. The event handle status and the adapter-wide arrive-site flag decide three things: whether
 * the distance row shows, whether the response time is written, and whether the node line shows a
 * time, the content or an on-the-way estimate. The duration is rendered as hours, minutes and
 * seconds. The straight-line distance between the marker and device positions switches to
 * kilometres above 1000 m.
 */
package com.valdario.firewall.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.EventMarkerBean;
import com.valdario.firewall.utils.CalculateUtils;
import com.valdario.firewall.utils.map.MapUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * describe:新控件
 */
public class EventInfoWindowNewAdapter implements AMap.InfoWindowAdapter {
    private final SimpleDateFormat mSdf;
    private Context mContext;
    private TextView mTvContent;
    private TextView mTvDistance;
    private TextView mTvTime;
    private TextView tvEstimatedTime;

    public EventInfoWindowNewAdapter(Context context) {
        this.mContext = context;
        mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Inflated on first use and shared by every marker, so any widget a call leaves untouched
     * keeps the previous marker's content.
     */
    View view = null;
    private String mDistance;
    private String mGoToSiteTime;
    private LatLng mDevLatLng;
    /**
     * One flag for the whole adapter, not one per marker; it hides the distance row and, for
     * status 1, switches the node line to the time plus the content.
     */
    private boolean isArriveSite;

    /**
     * 去现场时间
     *
     * @param goToSiteTime
     */
    public void setGoToSiteTime(String goToSiteTime) {
        this.mGoToSiteTime = goToSiteTime;
    }

    /**
     * 设备位置经纬度
     *
     * @param devLatLng
     */
    public void setDevLatLng(LatLng devLatLng) {
        this.mDevLatLng = devLatLng;
    }

    /**
     * 如果你想覆盖默认信息窗口，此方法应该返回信息窗口视图，通常只有一个覆盖需要实现。 否则，返回null来触发默认渲染
     *
     * @param marker
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Any exception, such as a non-EventMarkerBean object, a null content or a time with no
        // space, is logged, and the partly updated view is returned.
        try {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_event_details_window_new, null);
            }
            LinearLayout llDistance = (LinearLayout) view.findViewById(R.id.ll_distance);
            TextView tvDistanceView = (TextView) view.findViewById(R.id.tv_distance);
            TextView tvEstimatedView = (TextView) view.findViewById(R.id.tv_estimated_time);

            TextView tvNodeTime = (TextView) view.findViewById(R.id.event_node_time);
            TextView tvNodeStatus = (TextView) view.findViewById(R.id.event_node_status);

            TextView tvRespEventTime = (TextView) view.findViewById(R.id.tv_resp_event_time);

            EventMarkerBean markerBean = (EventMarkerBean) marker.getObject();

            markerBean.getPopType();
            markerBean.getType();
            String time = markerBean.getTime();
            // Treated as seconds by the formatting below.
            long duration = markerBean.getDuration();
            int eventHandleStatus = markerBean.getEventHandleStatus();

            // The distance row is hidden when finished or arrived, and shown otherwise, because the
            // view is shared between markers.
            if (eventHandleStatus == 2 || isArriveSite) {
                llDistance.setVisibility(View.GONE);
            } else {
                llDistance.setVisibility(View.VISIBLE);
            }

            // Status 1 skips this block, so the response-time text keeps whatever an earlier
            // marker wrote.
            if (eventHandleStatus != 1) {
                // Worked cases: 3725 gives 01, 02 and 05 and shows 01时02分05秒; 125 gives hour 00,
                // so only 02分05秒 is shown; 60 or less is shown raw, for example 45秒.
                if (duration > 60) {
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    String h = decimalFormat.format(duration / 3600);//小时
                    String m = decimalFormat.format((duration % 3600) / 60);//分钟
                    String s = decimalFormat.format(duration % 60);
                    if (h.equals("00")) {
                        tvRespEventTime.setText(m + "分" + s + "秒");
                    } else {
                        tvRespEventTime.setText(h + "时" + m + "分" + s + "秒");
                    }
                } else {
                    tvRespEventTime.setText(duration + "秒");
                }
            }

            String distance = "--";
            LatLng devLatLng = markerBean.getDevLatLng();
            LatLng latLng = markerBean.getLatLng();
            if (devLatLng != null && latLng != null) {
                distance = "" + Math.round(MapUtils.calculateLineDistance(latLng, devLatLng));
            }
            // 无距离时显示占位符
            double v = "--".equals(distance) ? 0 : Double.parseDouble(distance);
            // The test is strictly greater than 1000: exactly 1000 shows as 1000m, while 2500
            // becomes 2.5 and is passed to CalculateUtils.formatDouble with a 公里 suffix; a missing
            // distance shows --m.
            if (v > 1000) {
                double v1 = v / 1000;
                tvDistanceView.setText(CalculateUtils.formatDouble(v1) + "公里");
            } else {
                tvDistanceView.setText(distance + "m");
            }

            if (eventHandleStatus == 1) {
                if (isArriveSite) {
                    tvNodeTime.setText(time.split(" ")[1]);
                    tvNodeTime.setVisibility(View.VISIBLE);
                    tvNodeStatus.setText(markerBean.getContent());
                } else {
                    tvNodeTime.setVisibility(View.GONE);
                    // The estimate is shown only when the content mentions 前往现场 and an estimated
                    // time exists; a null content throws here and is caught below.
                    if (markerBean.getContent().contains("前往现场") && markerBean.getEstimatedTime() != null) {
                        tvNodeStatus.setText("正在前往现场，预计到达");
                        tvEstimatedView.setText(markerBean.getEstimatedTime());
                        tvEstimatedView.setVisibility(View.VISIBLE);
                    } else {
                        tvNodeStatus.setText(markerBean.getContent());
                    }
                }
            } else {
                // The estimate is hidden here; a status-1 marker with an estimate shows it again on
                // this shared view.
                tvEstimatedView.setVisibility(View.GONE);
                tvNodeTime.setText(time.split(" ")[1]);
                tvNodeTime.setVisibility(View.VISIBLE);
                tvNodeStatus.setText(markerBean.getContent());
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
        return view;
    }

    /**
     * 是否到达现场
     * @param isArriveSite
     */
    public void setIsArriveSite(boolean isArriveSite) {
        // Read on each getInfoWindow call, so a change takes effect the next time a window is
        // built.
        this.isArriveSite = isArriveSite;
    }

    /**
     * 如果您更改了信息窗口的默认外边框（但使用默认呈现的内容），则此方法应该提供信息窗口内容。
     * 如果此方法返回除空之外的任何内容，则不会调用getInfoWindow(Marker)以获取完整的显示。
     *
     * @param marker
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
