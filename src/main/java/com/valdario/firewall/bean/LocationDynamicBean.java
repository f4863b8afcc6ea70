/*
 * One entry in a person's location timeline: a time, a position status text and an int node value,
 * all read-only.
 */
package com.valdario.firewall.bean;

/**
 * 人员位置动态
 */
public class LocationDynamicBean {
    private String createTime;
    private String positionStatus;
    private int node;

    public String getCreateTime() {
        return createTime;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public int getNode() {
        return node;
    }
}
