/*
 * Content submitted for a device install: IMEI, address, place name, coordinates and an image
 * list. It is filled through setters only and has no getters.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 设备安装提交内容
 */
public class InstallBody {
    private String imei;
    private String address;
    private String placeName;
    /**
     * lat and lon are strings, so callers convert numeric coordinates to text before setting them.
     */
    private String lat;
    private String lon;
    private List<String> images;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
