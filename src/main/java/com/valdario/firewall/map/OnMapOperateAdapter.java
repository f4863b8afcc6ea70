/*
 * Implements every OnMapOperateListener callback as an empty method. A caller can subclass it and
 * override only the map events it needs, and any callback left alone does nothing.
 */
package com.valdario.firewall.map;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.valdario.firewall.bean.MapDutyPersonListBean;

public class OnMapOperateAdapter implements OnMapOperateListener {
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onRankChanged(int rank) {

    }

    @Override
    public void onMarkerClick(Marker marker) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onDutyPersonMarkerClick(MapDutyPersonListBean bean) {

    }

    /**
     * Both corner coordinates are ignored here; a subclass decides how to reload markers for the
     * bounded area.
     */
    @Override
    public void onMarkerNeedRefreshListener(LatLng leftTop, LatLng rightBottom) {

    }
}
