/*
 * Basic information about one device: its id and IMEI, name and type, signal, status and property
 * text, its node code and name, and a switch status. It implements Serializable and holds only
 * strings and one int, so the whole object serializes as is.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 设备基本信息
 */
public class HardWareBaseInfoBean implements Serializable {
    private String id;
    private String imei;
    private String name;
    private String deviceType;
    private String signal;
    private String status;
    private String property;
    private String nodeCode;
    private String nodeName;
    /**
     * switchStatus is an int, so a missing value reads as 0.
     */
    private int switchStatus;

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSignal() {
        return signal;
    }

    public String getStatus() {
        return status;
    }

    public String getProperty() {
        return property;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }
}
