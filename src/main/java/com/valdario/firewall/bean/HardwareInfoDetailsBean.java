/*
 * Full detail of one installed device. It covers identity and vendor, the install address and
 * place, a coordinate string, photos, time, channel, node counts, two password strings, and the
 * deploy status and time. Two getters turn a null address id or install address into an empty
 * string, so callers can show or compare them without null checks. The other getters return fields
 * unchanged.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 设备详情
 */
public class HardwareInfoDetailsBean {
    private String imei;
    private String firm;//厂商
    private String addressId;
    private int addressNodeCount;
    private String deviceInstallDetailAddress;
    private String place;
    /**
     * lonlat holds both coordinates in one string, which callers parse themselves.
     */
    private String lonlat;
    private List<String> images;
    private String time;
    private String channelName;
    private int nodeCount;
    /**
     * nodeChanageCount is a boxed Integer, unlike nodeCount, so it can be null; unboxing it into
     * an int without a null check throws NullPointerException.
     */
    private Integer nodeChanageCount;
    private String manualPwd;
    private String dockingPwd;
    private int belongToOneths;
    private int deployStatus;
    private String deployTime;

    public String getImei() {
        return imei;
    }

    public String getFirm() {
        return firm;
    }

    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    public int getAddressNodeCount() {
        return addressNodeCount;
    }

    public String getDeviceInstallDetailAddress() {
        return deviceInstallDetailAddress == null ? "" : deviceInstallDetailAddress;
    }

    public String getPlace() {
        return place;
    }

    public String getLonlat() {
        return lonlat;
    }

    public List<String> getImages() {
        return images;
    }

    public String getTime() {
        return time;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public Integer getNodeChanageCount() {
        return nodeChanageCount;
    }

    public String getManualPwd() {
        return manualPwd;
    }

    public String getDockingPwd() {
        return dockingPwd;
    }

    public int getBelongToOneths() {
        return belongToOneths;
    }

    public int getDeployStatus() {
        return deployStatus;
    }

    public String getDeployTime() {
        return deployTime;
    }
}
