/*
 * Callback contract a map screen uses to report user and camera events. These are map taps,
 * finished camera moves, rank changes, marker and info-window taps, duty-person marker taps and
 * requests to reload markers inside a box given by two corners. OnMapOperateAdapter supplies empty
 * defaults for all of them.
 */
package com.valdario.firewall.map;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.valdario.firewall.bean.MapDutyPersonListBean;

public interface OnMapOperateListener {
    /**
     * 地图点击事件
     *
     * @param latLng
     */
    void onMapClick(LatLng latLng);

    /**
     * 地图相机位置改变事件
     *
     * @param cameraPosition
     */
    void onCameraChangeFinish(CameraPosition cameraPosition);

    /**
     * 等级改变
     *
     * @param rank
     */
    void onRankChanged(int rank);

    /**
     * 麻点点击事件
     *
     * @param marker
     */
    void onMarkerClick(Marker marker);

    /**
     * WindowInfo点击事件
     *
     * @param marker
     */
    void onInfoWindowClick(Marker marker);

    /**
     * Receives the duty-person data bean rather than a Marker, despite the parameter name.
     */
    void onDutyPersonMarkerClick(MapDutyPersonListBean marker);

    /**
     * The two corners bound the area whose markers need reloading.
     */
    void onMarkerNeedRefreshListener(LatLng leftTop, LatLng rightBottom);

}
