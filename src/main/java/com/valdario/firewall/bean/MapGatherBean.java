/*
 * Holds five lists of MapGatherMarkerBean, one per geographic level. Each list is set and read on
 * its own, and none defaults to empty, so any level the data leaves out reads as null.
 */
package com.valdario.firewall.bean;

import java.util.List;

public class MapGatherBean {
    /**
     * All five lists share one element type, so a caller can choose a list by level and handle its
     * markers with the same code.
     */
    private List<MapGatherMarkerBean> community;
    private List<MapGatherMarkerBean> area;//区域
    private List<MapGatherMarkerBean> district;//区县
    private List<MapGatherMarkerBean> city;//城市
    private List<MapGatherMarkerBean> province;//省份

    public List<MapGatherMarkerBean> getCommunity() {
        return community;
    }

    public void setCommunity(List<MapGatherMarkerBean> community) {
        this.community = community;
    }

    public List<MapGatherMarkerBean> getArea() {
        return area;
    }

    public void setArea(List<MapGatherMarkerBean> area) {
        this.area = area;
    }

    public List<MapGatherMarkerBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<MapGatherMarkerBean> district) {
        this.district = district;
    }

    public List<MapGatherMarkerBean> getCity() {
        return city;
    }

    public void setCity(List<MapGatherMarkerBean> city) {
        this.city = city;
    }

    public List<MapGatherMarkerBean> getProvince() {
        return province;
    }

    public void setProvince(List<MapGatherMarkerBean> province) {
        this.province = province;
    }
}
