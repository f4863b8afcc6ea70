/*
 * Read-only holder for one person shown on a map: id, name, phone, an online flag, a position
 * string, an address and a time string. Nothing in the class assigns its fields, so each stays
 * null or false until filled from outside.
 */
package com.valdario.firewall.bean;

/**
 * 地图上的值班人员
 */
public class MapDutyPersonListBean {
    private String userId;
    private String name;
    private String phone;
    private boolean online;
    private String location;//"经度,纬度"
    private String address;
    private String time;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isOnline() {
        return online;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
