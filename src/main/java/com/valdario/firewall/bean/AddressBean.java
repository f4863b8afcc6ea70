/*
 * Mutable holder for one address result filled through setters: a name, an integer distance, and
 * latitude and longitude; numbers left unset read as 0.
 */
package com.valdario.firewall.bean;

/**
 * 地图输入提示得到的一个地址：名称、与当前位置的距离(米)和经纬度
 */
public class AddressBean {
    private String adName;
    /**
     * Whole units only, so a fractional distance must be converted before setDistance.
     */
    private int distance;
    private double lat;
    private double lon;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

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
}
