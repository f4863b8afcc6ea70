/*
 * Read-only device point on a map: device id, IMEI, type name and type code, area, address, an
 * event's id, type and creation time, and a latitude/longitude pair. getLatLng turns the stored
 * pair into an AMap LatLng.
 */
package com.valdario.firewall.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的设备点
 */
public class MapMarkerBean {
    private String deviceId;
    private String deviceImei;
    private String deviceType;
    private String deviceTypeCode;
    private String deviceArea;
    private String address;
    private String eventId;
    private String eventType;
    private String createAt;
    private double lat;
    private double lon;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDeviceArea() {
        return deviceArea;
    }

    public String getAddress() {
        return address;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getCreateAt() {
        return createAt;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Builds a new LatLng on every call, latitude first; a point whose position was never set
     * yields (0.0, 0.0), because both doubles default to zero.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }
}
