/*
 * Basic details of one risk item: type and state text, two int status codes, content and
 * supplement text, an image list, creator and phone, area name and address, and coordinates. Only
 * riskTestStatus has a setter, so it is the one value that can be updated in place once the object
 * holds its data.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 隐患基本信息
 */
public class RiskInfoBean {
    private String riskType;
    private String state;
    private int riskStates;//1：预警现场反馈
    /**
     * Kept apart from riskStates. The setter lets this value change locally while riskStates stays
     * as received.
     */
    private int riskTestStatus;
    private String content;
    private String replenish;
    /**
     * getImages hands back this same list, not a copy, and gives null if none was stored.
     */
    private List<String> images;
    private String createAt;
    private String createBy;
    private String operatorTel;
    private String areaName;
    private String areaAddress;
    private String address;
    /**
     * Both doubles default to 0.0, so an unset position reads as (0.0, 0.0).
     */
    private double lat;
    private double lon;

    public String getRiskType() {
        return riskType;
    }

    public String getState() {
        return state;
    }

    public int getRiskStates() {
        return riskStates;
    }

    public int getRiskTestStatus() {
        return riskTestStatus;
    }

    public void setRiskTestStatus(int riskTestStatus) {
        this.riskTestStatus = riskTestStatus;
    }

    public String getContent() {
        return content;
    }

    public String getReplenish() {
        return replenish;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
