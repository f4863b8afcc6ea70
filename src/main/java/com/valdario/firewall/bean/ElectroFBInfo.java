/*
 * Holds the event shown on the anomaly feedback page: address, place, device, reason, time and
 * alarm count. Every field has a setter, so the caller fills it field by field, and its fields are
 * all Strings and an int, so it can pass through Java serialization as is.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 用电行为异常反馈页要显示的事件信息
 */
public class ElectroFBInfo implements Serializable {
    private String addressName;
    private String placeName;
    private String deviceName;
    private String alarmReason;
    private String time;
    /**
     * Reads 0 until setAlarmCount is called.
     */
    private int alarmCount;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }
}
