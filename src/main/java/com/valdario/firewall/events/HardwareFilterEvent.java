/*
 * Mutable event carrying a hardware-list filter: an int tab position plus the chosen device type
 * and status as Strings.
 */
package com.valdario.firewall.events;

/**
 * 硬件列表筛选条件：filterPosition 为筛选页签，deviceType、deviceStatus 为所选类型、状态
 */
public class HardwareFilterEvent {
    private int filterPosition;
    /**
     * Type and status are null and filterPosition is 0 until their setters run.
     */
    private String deviceType;
    private String deviceStatus;

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
