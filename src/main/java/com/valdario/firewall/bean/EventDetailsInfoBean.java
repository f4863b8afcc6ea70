/*
 * Carries the detail of one event, shared by alarm, fault and hidden-danger events. It holds the
 * device and its node, the alarm reason and report time, and the processing state with the
 * handler's contacts. It also holds the feedback, a report counter, reconfirm and test-status
 * flags, and two coordinate pairs. It implements Serializable, and every field is a string, a
 * primitive or a boolean, so the whole object serializes as is. Only alarmTestStatus and
 * faultTestStatus have setters, so those two are the only values a caller can change after the
 * object exists.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 事件详情(告警/故障/隐患通用)
 */
public class EventDetailsInfoBean implements Serializable {
    private String deviceId;
    private String imei;
    private String deviceTypeName;
    private String deviceTypeCode;
    /**
     * deviceFlag is an int, so an absent value reads as 0 rather than null.
     */
    private int deviceFlag;
    private String mainframeName;
    private String nodeId;
    private String nodeCode;
    private String nodeName;
    private String alarmReason;
    private String createAt;
    private String processState;
    private String handler;
    private String handlerPhone;
    private String dutyCall;
    private String feedbackType;
    private String feedbackInfo;
    /**
     * images is a single string, not a list; any split into separate pictures is left to the
     * caller.
     */
    private String images;
    /**
     * reportCount, isReconfirm and the two test statuses are ints, so each reads as 0 when never
     * assigned.
     */
    private int reportCount;
    private int isReconfirm;
    private int alarmTestStatus;
    private int faultTestStatus;
    private boolean batteryCarAlarmFlag;
    private String addressId;
    private String addressName;
    private String parentAddressName;
    private String placeName;
    private String addressDetailed;
    private int addressStatus;
    /**
     * lat/lon and addressLat/addressLon are two separate coordinate pairs; as doubles they default
     * to 0.0 when unset, which cannot be told apart from a real zero coordinate.
     */
    private double lat;
    private double lon;
    private double addressLat;
    private double addressLon;

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public int getDeviceFlag() {
        return deviceFlag;
    }

    public String getMainframeName() {
        return mainframeName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getProcessState() {
        return processState;
    }

    public String getHandler() {
        return handler;
    }

    public String getHandlerPhone() {
        return handlerPhone;
    }

    public String getDutyCall() {
        return dutyCall;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getFeedbackInfo() {
        return feedbackInfo;
    }

    public String getImages() {
        return images;
    }

    public int getReportCount() {
        return reportCount;
    }

    public int getIsReconfirm() {
        return isReconfirm;
    }

    public int getAlarmTestStatus() {
        return alarmTestStatus;
    }

    /**
     * Lets a caller change the test status on an existing bean without building a new one;
     * faultTestStatus below works the same way.
     */
    public void setAlarmTestStatus(int alarmTestStatus) {
        this.alarmTestStatus = alarmTestStatus;
    }

    public int getFaultTestStatus() {
        return faultTestStatus;
    }

    public void setFaultTestStatus(int faultTestStatus) {
        this.faultTestStatus = faultTestStatus;
    }

    public boolean isBatteryCarAlarmFlag() {
        return batteryCarAlarmFlag;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getParentAddressName() {
        return parentAddressName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public double getAddressLon() {
        return addressLon;
    }
}
