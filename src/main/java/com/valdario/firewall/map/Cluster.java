/*
 * Groups clustered map items around a fixed center position and remembers the Marker drawn for the
 * group; items accumulate in insertion order and the marker can be replaced later.
 */
package com.valdario.firewall.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图聚合点：中心位置、聚合的各项及其在地图上的 Marker
 */
public class Cluster {
    private final LatLng mLatLng;
    private final List<ClusterItem> mClusterItems = new ArrayList<>();
    private Marker mMarker;

    public Cluster(LatLng latLng) {
        mLatLng = latLng;
    }

    public void addClusterItem(ClusterItem clusterItem) {
        mClusterItems.add(clusterItem);
    }

    /**
     * Returns the live internal list, so callers that modify it change the cluster's contents.
     */
    public List<ClusterItem> getClusterItems() {
        return mClusterItems;
    }

    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }
}
