/*
 * Holds one device type with a fixed id and enable value and a changeable name and checked flag.
 */
package com.valdario.firewall.bean;

/**
 * 设备类型(可勾选)
 */
public class DeviceTypBean {
    private String deviceId;
    private String name;
    private int enable;
    /**
     * Starts false and is changed only through setChecked; DeviceTypeBean inherits it.
     */
    private boolean checked;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnable() {
        return enable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
