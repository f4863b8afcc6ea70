/*
 * Adapts the map marker bean to ClusterItem, reporting its inherited coordinates as the position
 * used for clustering.
 */
package com.valdario.firewall.map;

import com.amap.api.maps.model.LatLng;
import com.valdario.firewall.bean.MapMarkerBean;

/**
 * 地图聚合项，与地图设备点 MapMarkerBean 同一结构
 */
public class RegionItem extends MapMarkerBean implements ClusterItem {

    @Override
    public LatLng getPosition() {
        return getLatLng();
    }
}
