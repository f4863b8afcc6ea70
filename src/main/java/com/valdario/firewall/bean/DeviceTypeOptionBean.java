/*
 * Holds one device type with its display name and device count; the type code is fixed, while name
 * and count have setters.
 */
package com.valdario.firewall.bean;

/**
 * 设备类型及其设备数量
 */
public class DeviceTypeOptionBean {
    private String deviceType;
    private String name;
    private int count;

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
