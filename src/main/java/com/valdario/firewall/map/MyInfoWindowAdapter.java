/*
 * Builds the custom AMap info window for a cluster marker. One layout is inflated on first use and
 * reused for every marker. The first item of the marker's Cluster object picks an icon, a text
 * color and a label from its device type and event type. Fault and alarm labels are prefixed with
 * the item's creation date as month and day; normal labels carry no date.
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
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    private final SimpleDateFormat mSimpleDateFormat;
    /**
     * Single inflated view shared by every call; each call overwrites its icon and text, so every
     * branch must set both.
     */
    View view = null;
    private ClusterItem mClusterItem;
    public MyInfoWindowAdapter(Context context){
        mContext = context;
        // Pattern renders month and day with literal Chinese unit characters, e.g. a creation time
        // on 5 March formats as "03月05日"; the default locale is used.
        mSimpleDateFormat = new SimpleDateFormat("MM月dd日");
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        // Inflated with a null parent only once; later calls refill the same view instead of
        // inflating again.
        if (view == null) {
            //视图加载器
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_info_window, null);
        }
        // The marker's object must be a Cluster with at least one item, otherwise the cast or
        // get(0) throws; larger clusters show only their first item.
        Cluster object = (Cluster) arg0.getObject();
        ClusterItem clusterItem = object.getClusterItems().get(0);
        LinearLayout llRootLayout = (LinearLayout) view.findViewById(R.id.root_ll);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView tv = (TextView) view.findViewById(R.id.tv);

        String deviceType = clusterItem.getDeviceType();
        String eventType = clusterItem.getEventType();
        // Stays empty when createAt is null, so fault and alarm labels then show only the event
        // text.
        String time =  "";
        String createAt = clusterItem.getCreateAt();
        if (createAt != null) {
            Date timestampDate = YJUtils.getTimestampDate(createAt);
            time= mSimpleDateFormat.format(timestampDate);
        }

        // Twelve device/event pairs are checked in turn: water, electric, gas and smoke, each with
        // normal, fault or alarm. Constants sit on the left, so a null type never throws and
        // simply falls through to the last branch. Normal uses blue text, fault orange and alarm
        // red; for example an electric fault created on 5 March reads "03月05日电感故障" in orange.
        if("water".equalsIgnoreCase(deviceType)&&"normal".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_water_nomal);
            tv.setTextColor(Color.parseColor("#3b7ded"));
            tv.setText("水位正常");
        }else if("water".equalsIgnoreCase(deviceType)&&"fault".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_water_breakdown);
            tv.setTextColor(Color.parseColor("#FF7003"));
            tv.setText(time+"水感故障");
        }else if("water".equalsIgnoreCase(deviceType)&&"alarm".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_water_alarm);
            tv.setTextColor(Color.parseColor("#EF362B"));
            tv.setText(time+"水感预警");
        }else if("electric".equalsIgnoreCase(deviceType)&&"normal".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_electricity_nomal);
            tv.setTextColor(Color.parseColor("#3b7ded"));
            tv.setText("电感正常");
        }else if("electric".equalsIgnoreCase(deviceType)&&"fault".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_electricity_breakdown);
            tv.setTextColor(Color.parseColor("#FF7003"));
            tv.setText(time+"电感故障");
        }else if("electric".equalsIgnoreCase(deviceType)&&"alarm".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_electricity_alarm);
            tv.setTextColor(Color.parseColor("#EF362B"));
            tv.setText(time+"电感预警");
        }else if("gas".equalsIgnoreCase(deviceType)&&"normal".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_gas_nomal);
            tv.setTextColor(Color.parseColor("#3b7ded"));
            tv.setText("气感正常");
        }else if("gas".equalsIgnoreCase(deviceType)&&"fault".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_gas_breakdown);
            tv.setTextColor(Color.parseColor("#FF7003"));
            tv.setText(time+"气感故障");
        }else if("gas".equalsIgnoreCase(deviceType)&&"alarm".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_gas_alarm);
            tv.setTextColor(Color.parseColor("#EF362B"));
            tv.setText(time+"气感预警");
        }else if("smoke".equalsIgnoreCase(deviceType)&&"normal".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_smoke_nomal);
            tv.setTextColor(Color.parseColor("#3b7ded"));
            tv.setText("烟感正常");
        }else if("smoke".equalsIgnoreCase(deviceType)&&"fault".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_smoke_breakdown);
            tv.setTextColor(Color.parseColor("#FF7003"));
            tv.setText(time+"烟感故障");
        }else if("smoke".equalsIgnoreCase(deviceType)&&"alarm".equalsIgnoreCase(eventType)){
            iv.setImageResource(R.drawable.pop_smoke_alarm);
            tv.setTextColor(Color.parseColor("#EF362B"));
            tv.setText(time+"烟感预警");
        }else{
            // Unknown or null combinations clear the icon and the text; the text color from the
            // previous marker is left as it was.
            iv.setImageDrawable(null);
            tv.setText("");
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Always null; all of the window's content comes from getInfoWindow.
        return null;
    }
}
