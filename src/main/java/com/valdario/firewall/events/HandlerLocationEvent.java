/*
 * Mutable event with a handler's latitude, longitude and list of event ids, each set and read
 * through plain accessors; the list is stored as given, not copied.
 */
package com.valdario.firewall.events;

import java.util.List;

/**
 * 处理人实时位置（推送），eventIdList 为其正在处理的事件
 */
public class HandlerLocationEvent {
    private double lat;
    private double lon;
    private List<String> eventIdList;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<String> getEventIdList() {
        return eventIdList;
    }

    public void setEventIdList(List<String> eventIdList) {
        this.eventIdList = eventIdList;
    }
}
