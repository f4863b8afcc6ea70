/*
 * Maps a device's type text, and in one case its state too, to a map marker picture, and measures
 * the distance in metres between two map coordinates. There are three families of lookup:
 * BitmapDescriptor builders that match only Chinese characters, getMarkerBg, which needs exact
 * English type and state keywords and returns a Drawable, and the *IconRes methods, which accept
 * either Chinese characters or English substrings and return a drawable resource id. Every lookup
 * falls back to device_default when nothing matches, and none keeps state, so calls can come in
 * any order. calculateLineDistance does not depend on the icon code.
 */
package com.valdario.firewall.utils.map;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.AppApplication;

public class MapUtils {

    /**
      *@Des 警报
      */
    public static BitmapDescriptor getAlarmIcon(String type) {
        // The default descriptor is built first and replaced only on a match, so an unmatched
        // type, including an empty string, yields device_default, while a null type throws
        // NullPointerException at the first contains call.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.device_default);
        // Checks run in a fixed order and the first character found wins, so a type holding both 烟
        // and 电 gets smoke_alarm; English names such as "smoke" never match in this method.
        if (type.contains("烟")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.smoke_alarm);
        } else if (type.contains("电")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.electricity_alarm);
        } else if (type.contains("水")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.water_alarm);
        } else if (type.contains("气")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.gas_alarm);
        } else if (type.contains("手")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.hand_alarm);
        } else if (type.contains("消")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.firehydrant_alarm);
        } else if (type.contains("灭")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.extinguisher_alarm);
        }
        return bitmapDescriptor;
    }

    /**
      *@Des 正常
      */
    public static BitmapDescriptor getNormalIcon(String type) {
        // Same character order, first-match rule and fallback as getAlarmIcon, but returning the
        // *_nomal pictures.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.device_default);
        if (type.contains("烟")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.smoke_nomal);
        } else if (type.contains("电")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.electricity_nomal);
        } else if (type.contains("水")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.water_nomal);
        } else if (type.contains("气")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.gas_nomal);
        } else if (type.contains("手")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.hand_nomal);
        } else if (type.contains("消")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.firehydrant_nomal);
        } else if (type.contains("灭")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.extinguisher_nomal);
        }
        return bitmapDescriptor;
    }

    /**
      *@Des 故障
      */
    public static BitmapDescriptor getBreakDownIcon(String type) {
        // Same character order, first-match rule and fallback as getAlarmIcon, but returning the
        // *_breakdown pictures.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.device_default);
        if (type.contains("烟")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.smoke_breakdown);
        } else if (type.contains("电")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.electricity_breakdown);
        } else if (type.contains("水")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.water_breakdown);
        } else if (type.contains("气")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.gas_breakdown);
        } else if (type.contains("手")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.hand_breakdown);
        } else if (type.contains("消")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.firehydrant_breakdown);
        } else if (type.contains("灭")) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.extinguisher_breakdown);
        }
        return bitmapDescriptor;
    }

    /**
     * 根据设备类型和状态设置显示不同的图片
     * @param deviceType  设备类型
     * @param deviceState  设备状态
     * @return 图片
     */
    public static Drawable getMarkerBg(String deviceType, String deviceState) {
        // Both inputs are logged at error level on every call, before any matching.
        KLog.e("type: "+deviceType+"======state: "+deviceState);
        Resources res =AppApplication.getContext().getResources();
        // This picture is kept when no type and state pair below matches, which also covers a null
        // type or state, because each comparison is called on the literal and returns false for
        // null.
        Drawable markerBg = res.getDrawable(R.drawable.device_default,null);
        // The type must equal a keyword ignoring case, and a substring does not count, so
        // "water_meter" falls to the default. "normal", "fault" and "alarm" are compared ignoring
        // case in most branches, but "offline" is compared case-sensitively except for
        // infraredsmoke, so water with "OFFLINE" gives device_default.
        if ("water".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.water_nomal,null);
        } else if ("water".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.water_breakdown,null);
        } else if ("water".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.water_alarm,null);
        } else if ("water".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.water_offline,null);
        }else if ("electric".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_nomal,null);
        } else if ("electric".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_breakdown,null);
        } else if ("electric".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_alarm,null);
        }  else if ("electric".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_offline,null);
        }else if ("electriccharge".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_nomal, null);
        } else if ("electriccharge".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_breakdown, null);
        } else if ("electriccharge".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_alarm, null);
        } else if ("electriccharge".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.electricity_offline, null);
        }else if ("gas".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_nomal,null);
        } else if ("gas".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_breakdown,null);
        } else if ("gas".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_alarm,null);
        }  else if ("gas".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_offline,null);
        }else if ("gasbusiness".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_nomal, null);
        } else if ("gasbusiness".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_breakdown, null);
        } else if ("gasbusiness".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_alarm, null);
        } else if ("gasbusiness".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.gas_offline, null);
        }else if ("smoke".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.smoke_nomal,null);
        } else if ("smoke".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.smoke_breakdown,null);
        } else if ("smoke".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.smoke_alarm,null);
        }  else if ("smoke".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.smoke_offline,null);
        }else if ("infraredsmoke".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.infrared_smoke_nomal,null);
        } else if ("infraredsmoke".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.infrared_smoke_breakdown,null);
        } else if ("infraredsmoke".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.infrared_smoke_alarm,null);
        }  else if ("infraredsmoke".equalsIgnoreCase(deviceType) && "offline".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.infrared_smoke_offline,null);
        }else if ("manualalarm".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.hand_nomal,null);
        } else if ("manualalarm".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.hand_breakdown,null);
        } else if ("manualalarm".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.hand_alarm,null);
        } else if ("manualalarm".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.hand_offline,null);
        }else if ("firehydrant".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.firehydrant_nomal,null);
        } else if ("firehydrant".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.firehydrant_breakdown,null);
        } else if ("firehydrant".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.firehydrant_alarm,null);
        } else if ("firehydrant".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.firehydrant_offline,null);
        }else if ("fireextinguisher".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.extinguisher_nomal,null);
        } else if ("fireextinguisher".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.extinguisher_breakdown,null);
        } else if ("fireextinguisher".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.extinguisher_alarm,null);
        } else if ("fireextinguisher".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.fireextinguisher_offline,null);
        }else if ("mainframe".equalsIgnoreCase(deviceType) && "normal".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.host_normal,null);
        } else if ("mainframe".equalsIgnoreCase(deviceType) && "fault".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.host_breakdown,null);
        } else if ("mainframe".equalsIgnoreCase(deviceType) && "alarm".equalsIgnoreCase(deviceState)) {
            markerBg = res.getDrawable(R.drawable.host_alarm,null);
        } else if ("mainframe".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.host_offline,null);
        }else if ("disconnector".equalsIgnoreCase(deviceType) && "normal".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.breaker_normal,null);
        } else if ("disconnector".equalsIgnoreCase(deviceType) && "fault".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.breaker_breakdown,null);
        } else if ("disconnector".equalsIgnoreCase(deviceType) && "alarm".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.breaker_alarm,null);
        } else if ("disconnector".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.breaker_offline,null);
        }else if ("camera".equalsIgnoreCase(deviceType) && "normal".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_normal,null);
        }else if ("camera".equalsIgnoreCase(deviceType) && "fault".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_breakdown,null);
        } else if ("camera".equalsIgnoreCase(deviceType) && "alarm".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_alarm,null);
        } else if ("camera".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_offline,null);
        }else if ("firecamera".equalsIgnoreCase(deviceType) && "normal".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_normal,null);
        }else if ("firecamera".equalsIgnoreCase(deviceType) && "fault".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_breakdown,null);
        } else if ("firecamera".equalsIgnoreCase(deviceType) && "alarm".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_alarm,null);
        } else if ("firecamera".equalsIgnoreCase(deviceType) && "offline".equals(deviceState)) {
            markerBg = res.getDrawable(R.drawable.camera_offline,null);
        }
        return markerBg;
    }
    /**
     * 根据设备类型显示正常状态图片
     * @return 图片资源id
     */
    public static int getNormalIconRes(String type){
        // Unlike getMarkerBg, matching is by substring: a Chinese character or an English keyword
        // anywhere in type selects the family. English keywords are case-sensitive here, so
        // "Smoke" misses the smoke branch, and a null type throws NullPointerException.
        int normal=R.drawable.device_default;
        if (type.contains("烟") || type.contains("smoke")) {
            // Inside the smoke branch only the exact word "infraredsmoke", ignoring case, picks
            // the infrared picture; "infraredsmoke2" still contains "smoke" and gets smoke_nomal.
            if ("infraredsmoke".equalsIgnoreCase(type)) {
                normal = R.drawable.infrared_smoke_nomal;
            }else {
                normal = R.drawable.smoke_nomal;
            }
        } else if (type.contains("电") || type.contains("electric")) {
            normal = R.drawable.electricity_nomal;
        } else if (type.contains("水") || type.contains("water")) {
            normal = R.drawable.water_nomal;
        } else if (type.contains("气") || type.contains("gas") ||type.contains("gasbusiness")) {
            normal = R.drawable.gas_nomal;
        } else if (type.contains("手") || type.contains("manual")) {
            normal = R.drawable.hand_nomal;
        } else if (type.contains("消") || type.contains("firehydrant")) {
            normal = R.drawable.firehydrant_nomal;
        } else if (type.contains("灭") || type.contains("fireextinguisher")) {
            normal = R.drawable.extinguisher_nomal;
        }else if (type.contains("主机")||type.contains("mainframe")){
            normal=R.drawable.host_normal;
        }else if (type.contains("断路")||type.contains("disconnector")){
            normal=R.drawable.breaker_normal;
        }else if (type.contains("camera")){
            normal = R.drawable.camera_normal;
        }
        return normal;
    }

    /**
     * 根据设备类型显示警戒状态图片
     * @return 图片资源id
     */
    public static int getAlarmIconRes(String type){
        // Same branch order, substring rules and infraredsmoke special case as getNormalIconRes,
        // but returning the alarm picture ids.
        int alarm=R.drawable.device_default;
        if (type.contains("烟") || type.contains("smoke")) {
            if ("infraredsmoke".equalsIgnoreCase(type)) {
                alarm = R.drawable.infrared_smoke_alarm;
            }else {
                alarm = R.drawable.smoke_alarm;
            }
        } else if (type.contains("电") || type.contains("electric")) {
            alarm = R.drawable.electricity_alarm;
        } else if (type.contains("水") || type.contains("water")) {
            alarm = R.drawable.water_alarm;
        } else if (type.contains("气")|| type.contains("gas") ||type.contains("gasbusiness")) {
            alarm = R.drawable.gas_alarm;
        } else if (type.contains("手")|| type.contains("manual")) {
            alarm = R.drawable.hand_alarm;
        } else if (type.contains("消")|| type.contains("firehydrant")) {
            alarm = R.drawable.firehydrant_alarm;
        } else if (type.contains("灭")|| type.contains("fireextinguisher")) {
            alarm = R.drawable.extinguisher_alarm;
        }else if (type.contains("主机")||type.contains("mainframe")){
            alarm=R.drawable.host_alarm;
        }else if (type.contains("断路")||type.contains("disconnector")){
            alarm=R.drawable.breaker_alarm;
        }else if (type.contains("camera")){
            alarm = R.drawable.camera_alarm;
        }
        return alarm;
    }
    /**
     * 根据设备类型显示故障状态图片
     * @return 图片资源id
     */
    public static int getBreakDownIconRes(String type){
        // Same branch order, substring rules and infraredsmoke special case as getNormalIconRes,
        // but returning the breakdown picture ids.
        int breakdown=R.drawable.device_default;
        if (type.contains("烟") || type.contains("smoke")) {
            if ("infraredsmoke".equalsIgnoreCase(type)) {
                breakdown = R.drawable.infrared_smoke_breakdown;
            }else {
                breakdown = R.drawable.smoke_breakdown;
            }
        } else if (type.contains("电") || type.contains("electric")) {
            breakdown = R.drawable.electricity_breakdown;
        } else if (type.contains("水") || type.contains("water")) {
            breakdown = R.drawable.water_breakdown;
        } else if (type.contains("气")|| type.contains("gas") ||type.contains("gasbusiness")) {
            breakdown = R.drawable.gas_breakdown;
        } else if (type.contains("手") || type.contains("manual")) {
            breakdown = R.drawable.hand_breakdown;
        } else if (type.contains("消") || type.contains("firehydrant")) {
            breakdown = R.drawable.firehydrant_breakdown;
        } else if (type.contains("灭")|| type.contains("fireextinguisher")) {
            breakdown = R.drawable.extinguisher_breakdown;
        }else if (type.contains("主机")||type.contains("mainframe")){
            breakdown=R.drawable.host_breakdown;
        }else if (type.contains("断路")||type.contains("disconnector")){
            breakdown=R.drawable.breaker_breakdown;
        }else if (type.contains("camera")){
            breakdown = R.drawable.camera_breakdown;
        }
        return breakdown;
    }
    /**
      * @Des 计算两个坐标之间的距离（米）
     */
    public static double calculateLineDistance(LatLng point1, LatLng point2)
    {
        // Null points are rejected up front instead of failing later on a field read.
        if (point1 == null || point2 == null)
        {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }

        // Multiplying by π/180 converts degrees to radians; d1 and d3 are longitudes, d2 and d4
        // latitudes.
        double d1 = point1.longitude * 0.01745329251994329;//经度1
        double d2 = point1.latitude * 0.01745329251994329;//纬度1
        double d3 = point2.longitude * 0.01745329251994329;//经度2
        double d4 = point2.latitude * 0.01745329251994329;//纬度2

        // Each sine and cosine is computed once because the vector components below reuse them.
        double sin_d1 = Math.sin(d1);
        double sin_d2 = Math.sin(d2);
        double cos_d1 = Math.cos(d1);
        double cos_d2 = Math.cos(d2);
        double sin_d3 = Math.sin(d3);
        double sin_d4 = Math.sin(d4);
        double cos_d3 = Math.cos(d3);
        double cos_d4 = Math.cos(d4);

        // Both points become unit vectors, and the straight chord c between them gives the central
        // angle 2·asin(c/2), so the distance equals the diameter times asin(c/2). For latitude 0
        // with longitudes 0 and 1, c ≈ 0.017453 and asin(0.0087265) ≈ 0.0087266, so the result is
        // about 111,195 m. Identical points give 0, and antipodal points give c = 2, asin(1) =
        // π/2, about 20,015,087 m.
        double[] vector1 = new double[3];
        double[] vector2 = new double[3];
        // Components follow x = cos(lat)·cos(lon), y = cos(lat)·sin(lon), z = sin(lat), so
        // latitude 0 and longitude 0 map to (1, 0, 0).
        vector1[0] = (cos_d2 * cos_d1);
        vector1[1] = (cos_d2 * sin_d1);
        vector1[2] = sin_d2;
        vector2[0] = (cos_d4 * cos_d3);
        vector2[1] = (cos_d4 * sin_d3);
        vector2[2] = sin_d4;
        // 弦长换算为球面距离，1.27420015798544E7 为地球直径（米）
        return Math.asin(Math.sqrt((vector1[0] - vector2[0]) * (vector1[0] - vector2[0])
                + (vector1[1] - vector2[1]) * (vector1[1] - vector2[1])
                + (vector1[2] - vector2[2]) * (vector1[2] - vector2[2])) / 2.0) * 1.27420015798544E7;
    }
}
