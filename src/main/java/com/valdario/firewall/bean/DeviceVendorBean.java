/*
 * Holds one vendor with its model name; id, name, model and the int enable value are fixed, while
 * select has a setter.
 */
package com.valdario.firewall.bean;

/**
 * 设备厂商及型号(可选择)
 */
public class DeviceVendorBean {
    private String id;
    private String name;
    private String deviceModelName;
    private int enable;
    /**
     * Starts false until setSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public int getEnable() {
        return enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
