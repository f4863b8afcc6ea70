/*
 * Carries one snapshot of whole-number summary counts for devices and staff, as plain int fields
 * with getters and setters and no logic between them.
 */
package com.valdario.firewall.bean;

public class MonitoringDeviceStaBean {
    /**
     * Unset fields read as 0, and nothing ties the counts together, so online plus offline need
     * not equal the total.
     */
    private int totalDevice;//设备总数
    private int onlineDevice;//在线设备
    private int offlineDevice;//离线设备
    private int alarmDevice;//报警设备
    /**
     * Spelled with a lowercase d, so its accessors are getFaultdevice and setFaultdevice, unlike
     * getTotalDevice.
     */
    private int faultdevice;//故障设备
    private int totalrisk;//隐患数量
    private int totalOperator;//巡查人员总数

    public int getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(int totalDevice) {
        this.totalDevice = totalDevice;
    }

    public int getOnlineDevice() {
        return onlineDevice;
    }

    public void setOnlineDevice(int onlineDevice) {
        this.onlineDevice = onlineDevice;
    }

    public int getOfflineDevice() {
        return offlineDevice;
    }

    public void setOfflineDevice(int offlineDevice) {
        this.offlineDevice = offlineDevice;
    }

    public int getAlarmDevice() {
        return alarmDevice;
    }

    public void setAlarmDevice(int alarmDevice) {
        this.alarmDevice = alarmDevice;
    }

    public int getFaultdevice() {
        return faultdevice;
    }

    public void setFaultdevice(int faultdevice) {
        this.faultdevice = faultdevice;
    }

    public int getTotalrisk() {
        return totalrisk;
    }

    public void setTotalrisk(int totalrisk) {
        this.totalrisk = totalrisk;
    }

    public int getTotalOperator() {
        return totalOperator;
    }

    public void setTotalOperator(int totalOperator) {
        this.totalOperator = totalOperator;
    }
}
