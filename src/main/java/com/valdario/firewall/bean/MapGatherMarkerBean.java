/*
 * Read-only aggregate point for one area on a map, carrying the area's id, its parent's id, a
 * name, two coordinate pairs and three device counts. parentId refers to another area by id, so
 * points can be linked into the area hierarchy.
 */
package com.valdario.firewall.bean;

/**
 * 地图聚合点（省、市、区县、区域、社区）
 */
public class MapGatherMarkerBean {
    private String areaId;
    private String parentId;
    private String areaName;
    private double lat;
    private double lon;
    /**
     * A second latitude/longitude pair kept apart from lat/lon; the class does not relate the two
     * pairs to each other.
     */
    private double alarmLat;
    private double alarmLon;
    /**
     * Alarm, fault and total counts are three independent ints with no relation checked here.
     */
    private int alarmDeviceNumber;
    private int faultDeviceNumber;
    private int totalDeviceNumber;

    public String getAreaId() {
        return areaId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getAlarmLat() {
        return alarmLat;
    }

    public double getAlarmLon() {
        return alarmLon;
    }

    public int getAlarmDeviceNumber() {
        return alarmDeviceNumber;
    }

    public int getFaultDeviceNumber() {
        return faultDeviceNumber;
    }

    public int getTotalDeviceNumber() {
        return totalDeviceNumber;
    }
}
