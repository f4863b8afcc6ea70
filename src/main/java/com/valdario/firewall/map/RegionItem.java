package com.valdario.firewall.map;

import com.amap.api.maps.model.LatLng;

/**
 * 地图聚合项
 */
public class RegionItem implements ClusterItem {
    private double lat;
    private double lon;
    private String eventType;
    private String deviceType;
    private String eventId;
    private String deviceId;
    private String createAt;

    public String getEventType() {
        return eventType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCreateAt() {
        return createAt;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    @Override
    public LatLng getLatLng() {
        return getPosition();
    }
}
