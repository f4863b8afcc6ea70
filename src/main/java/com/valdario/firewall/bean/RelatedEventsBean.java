/*
 * Serializable event entry that can be linked, with area, address, alarm reason, device type,
 * report time, a node code, an image string and a checked flag. Most fields have setters, so an
 * entry can be built or edited locally. nodeCode and images have getters only.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 可关联的事件
 */
public class RelatedEventsBean implements Serializable {
    private String eventId;
    private String areaName;
    private String address;
    private String alarmReason;
    private String deviceTypeName;
    private String reportTime;
    private String nodeCode;
    private String images;//逗号分隔的图片地址
    private boolean checked;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    /**
     * Returns "" when images is null, so splitting on commas needs no null check; for example,
     * "".split(",") gives one empty element, not a NullPointerException.
     */
    public String getImages() {
        return images == null ? "" : images;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Selection state, independent of the event data, that starts false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
