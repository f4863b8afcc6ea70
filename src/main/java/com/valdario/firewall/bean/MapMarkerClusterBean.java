/*
 * Groups MapMarkerBean entries under one AMap LatLng position and can hold the Marker drawn for
 * the group. The constructor fixes the position and starts an empty list; addMapMarkerBean appends
 * to it, and getClusterCount returns its size, duplicates included. marker stays null until
 * setMarker runs, and hasEvent stays false until it is set.
 */
package com.valdario.firewall.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerClusterBean {
    private boolean hasEvent;

    private List<MapMarkerBean> mapMarkerBeanList;

    private LatLng latLng;

    private Marker marker;

    public MapMarkerClusterBean(LatLng latLng){
        this.latLng = latLng;

        mapMarkerBeanList = new ArrayList<>();
    }

    public void addMapMarkerBean(MapMarkerBean mapMarkerBean){
        mapMarkerBeanList.add(mapMarkerBean);
    }

    public int getClusterCount(){
        return mapMarkerBeanList.size();
    }

    public LatLng getClusterLatLng(){
        return latLng;
    }

    public void setMarker(Marker marker){
        this.marker = marker;
    }

    public Marker getMarker(){
        return marker;
    }

    /**
     * Returns the live list, so removing or adding through it also changes what getClusterCount
     * reports.
     */
    public List<MapMarkerBean> getMapMarkerBeanList() {
        return mapMarkerBeanList;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }
}
