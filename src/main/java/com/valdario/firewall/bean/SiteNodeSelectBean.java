/*
 * Step in a place navigation path. The constructor sets all eight fields at once and only getters
 * follow, so a step cannot change after creation. The class is Serializable, so steps can be
 * stored or passed along whole.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 场所节点导航中的一级
 */
public class SiteNodeSelectBean implements Serializable {
    private String name;
    private String id;
    private String type;
    private String parentName;
    private int level;
    private String siteAddress;
    private double lat;
    private double lon;

    /**
     * Argument order is name, then id, unlike PlaceLabelBean.Record, which takes id first. type is
     * a String here, and lat comes before lon.
     */
    public SiteNodeSelectBean(String name, String id, String type, String parentName, int level, String siteAddress, double lat, double lon) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.parentName = parentName;
        this.level = level;
        this.siteAddress = siteAddress;
        this.lat = lat;
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getParentName() {
        return parentName;
    }

    public int getLevel() {
        return level;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
