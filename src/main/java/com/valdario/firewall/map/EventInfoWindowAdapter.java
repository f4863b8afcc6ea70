/*
 * Builds the info window for event markers whose attached object is an EventMarkerBean, choosing
 * one of three sections by pop type. Type 0 shows a single line with the event time and a warning
 * or fault label. Type 3 shows an animated GIF. Any other type shows a detail card with the
 * content, the time and the straight-line distance to the device. When the content mentions
 * feedback, the card also shows the time elapsed since the go-to-site time set by setGoToSiteTime.
 */
package com.valdario.firewall.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.EventMarkerBean;
import com.valdario.firewall.utils.CalculateUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;

import java.text.SimpleDateFormat;

/**
 * Each call sets the visibility of all three sections on the shared view, so only the section
 * chosen by pop type stays visible.
 */
@Deprecated
public class EventInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final SimpleDateFormat mSimpleDateFormat;
    private Context mContext;
    private TextView mTvContent;
    private TextView mTvDistance;
    private TextView mTvTime;
    private String mDistance;
    private String mGoToSiteTime;
    private LatLng mDevLatLng;
    /**
     * Captured from the layout at inflation, before any call recolours the text, so that handled
     * events (status 2) can go back to the layout colour.
     */
    private ColorStateList mDefaultSimpleColor;

    public EventInfoWindowAdapter(Context context) {
        this.mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("MM月dd日");
    }

    /**
     * Inflated once and shared by every marker, so each call rewrites the widgets of the section
     * it shows.
     */
    View view = null;

    public void setGoToSiteTime(String goToSiteTime) {
        this.mGoToSiteTime = goToSiteTime;
    }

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
        // Any exception in the body, such as a wrong object type or a time with no space, is
        // logged, and the view is returned in whatever state it reached.
        try {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_event_details_window, null);
                mDefaultSimpleColor = ((TextView) view.findViewById(R.id.tv_simple_content)).getTextColors();
            }
            TextView tvSimpleContent = (TextView) view.findViewById(R.id.tv_simple_content);
            RelativeLayout rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvDistance = (TextView) view.findViewById(R.id.tv_distance);
            RelativeLayout rlMove = (RelativeLayout) view.findViewById(R.id.rl_move);
            ImageView ivMove = (ImageView) view.findViewById(R.id.iv_move);

            EventMarkerBean markerBean = (EventMarkerBean) marker.getObject();
            if (markerBean.getPopType() == 0) {//预警故障
                rlContent.setVisibility(View.GONE);
                tvSimpleContent.setVisibility(View.VISIBLE);
                rlMove.setVisibility(View.GONE);

                if (markerBean.getType() == 0) {//预警
                    // When the handle status is 2 the layout's original text colour is restored.
                    if (markerBean.getEventHandleStatus() != 2)
                        tvSimpleContent.setTextColor(Color.parseColor("#EF362B"));
                    else tvSimpleContent.setTextColor(mDefaultSimpleColor);
                    // split(" ")[1] takes the part after the first space, so a time stored as date
                    // then time shows only the time; a value with no space throws and is caught
                    // below.
                    tvSimpleContent.setText(markerBean.getTime().split(" ")[1] + "  发生预警");
                } else {//故障
                    if (markerBean.getEventHandleStatus() != 2)
                        tvSimpleContent.setTextColor(Color.parseColor("#FF7003"));
                    else tvSimpleContent.setTextColor(mDefaultSimpleColor);
                    tvSimpleContent.setText(markerBean.getTime().split(" ")[1] + "  发生故障");
                }
            } else if (markerBean.getPopType() == 3) {//移动动画
                Glide.with(mContext).asGif().load(R.drawable.go_to_site).into(ivMove);

                rlMove.setVisibility(View.VISIBLE);
                tvSimpleContent.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
            } else {
                rlMove.setVisibility(View.GONE);
                tvSimpleContent.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);

                String content = markerBean.getContent();
                // Null content is shown as the in-progress text 正在处理中, which never contains 反馈, so
                // the elapsed-time branch is skipped for it.
                if (content == null) content = "正在处理中";
                if (content != null && content.contains("反馈")) {
                    //转化为时间戳
                    long start = YJUtils.getTimestamp(mGoToSiteTime);
                    long end = YJUtils.getTimestamp(markerBean.getTime());
                    // TimeUtils.getFitTimeSpan with precision 4 renders end minus start in at most
                    // four units.
                    String fitTimeSpan = TimeUtils.getFitTimeSpan(end, start, 4);
                    long size = end - start;
                    KLog.e("" + size);
                    mTvContent.setText(content + "  总耗时" + fitTimeSpan);

                } else {
                    mTvContent.setText(content);
                }
                mTvTime.setText(markerBean.getTime().split(" ")[1]);
                String distance = "--";
                LatLng devLatLng = markerBean.getDevLatLng();
                LatLng latLng = markerBean.getLatLng();
                KLog.e("devLatLng:" + devLatLng);
                if (devLatLng != null && latLng != null) {
                    // The distance is rounded to a whole number and treated as metres by the
                    // labels below; without both positions the text stays "--".
                    distance = "" + Math.round(MapUtils.calculateLineDistance(latLng, devLatLng));
                }
                // 无距离时显示占位符
                double v = "--".equals(distance) ? 0 : Double.parseDouble(distance);
                // The threshold is inclusive: 999 shows as 距离999m, while 1000 and above go through
                // CalculateUtils.division(v, 1000) with a km suffix; a missing distance gives v of
                // 0 and shows 距离--m.
                if (v >= 1000) {
                    mTvDistance.setText("距离" + CalculateUtils.division(v, 1000) + "km");
                } else {
                    mTvDistance.setText("距离" + distance + "m");
                }

                Glide.with(mContext).load(R.drawable.mine_fill).into(ivIcon);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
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
        return null;
    }
}
