/*
 * Static helpers around the AMap location and map APIs. InitLocationClient builds a client, starts
 * it once under a sign-in option, and then sets a one-shot, high-accuracy option that asks for an
 * address. startLocation and endLocation start and stop that client and skip null. toAddress turns
 * a successful fix into one address string, and getMapStyle loads custom style data from two asset
 * files. clearMarkers and clearPolyline remove overlays and then call runOnDrawFrame.
 */
package com.valdario.firewall.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AMaps {

    /**
     * 定位
     *
     * @param context
     */
    public static AMapLocationClient InitLocationClient(Context context) {
        // If the constructor throws, the exception is dropped and the client stays null; each
        // later use checks for null, so the caller then receives null.
        AMapLocationClient mLocationClient = null;
        try {
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
        }

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        // Two option objects are built: this one carries only the sign-in purpose and is applied
        // before the stop/start pair, and mLocationOption replaces it afterwards.
        AMapLocationClientOption option = new AMapLocationClientOption();

        //单次定位场景设置
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //先stop再start
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            //停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //定位请求间隔，单位毫秒
        mLocationOption.setInterval(1000);

        //设置返回地址信息
        mLocationOption.setNeedAddress(true);

        //不允许模拟位置
        mLocationOption.setMockEnable(false);

        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //定位参数设置完成之后，将option设置给client
        if (mLocationClient != null) {
            // This is applied after startLocation, so it reaches a client that was already started
            // under the sign-in option.
            mLocationClient.setLocationOption(mLocationOption);
        }
        return mLocationClient;
    }

    /**
     * 开始定位
     *
     * @param mLocationClient
     */
    public static void startLocation(AMapLocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 结束定位
     *
     * @param mLocationClient
     */
    public static void endLocation(AMapLocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public static String toAddress(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix; for any other code the method returns null
        // instead of an address.
        if (amapLocation.getErrorCode() == 0) {
            String desc = "";

            // Parts are joined with no separator, from country down to street number, so the
            // result reads as one continuous address.
            desc += amapLocation.getCountry();
            desc += amapLocation.getProvince();
            desc += amapLocation.getCity();
            desc += amapLocation.getDistrict();
            desc += amapLocation.getStreet();
            desc += amapLocation.getStreetNum();
            return desc;
        }
        return null;
    }

    public static CustomMapStyleOptions getMapStyle(Context context) {
        CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
        InputStream is = null;
        try {
            is = context.getAssets().open("style.data");
            // Each buffer is sized from available() and filled by a single read call, so the whole
            // asset is expected to arrive in one read.
            byte[] styleData = new byte[is.available()];
            is.read(styleData);
            mapStyleOptions.setStyleData(styleData);
            // The first stream is closed here because is is reassigned next; the finally block
            // closes only the stream held last.
            is.close();

            is = context.getAssets().open("style_extra.data");
            byte[] styleExtraData = new byte[is.available()];
            is.read(styleExtraData);
            mapStyleOptions.setStyleExtraData(styleExtraData);

            return mapStyleOptions;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mapStyleOptions;
    }

    public static void clearMarkers(AMap aMap) {
        // Only the markers returned by getMapScreenMarkers are removed, and runOnDrawFrame then
        // asks the map to redraw.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            mapScreenMarkers.get(i).remove();
        }
        aMap.runOnDrawFrame();
    }


    public static void clearPolyline(AMap aMap, Polyline polyline) {
        // A null polyline is skipped, but the map is still asked to redraw.
        if (polyline != null) {
            polyline.remove();
        }
        aMap.runOnDrawFrame();
    }
}
