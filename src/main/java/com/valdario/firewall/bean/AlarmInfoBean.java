/*
 * Holds one alarm as read-only values: each field has only a getter, so outside code cannot change
 * it once filled. Its step list reuses the content-and-time shape of the alarm list's steps
 * through AlarmDynamicVOSBean.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 告警信息(旧接口)
 */
public class AlarmInfoBean implements Serializable {
    private String alarmType;
    private String deviceType;
    private String nodeCode;
    private String beginAt;
    private String companyArea;
    private String address;
    private String parentAddressName;
    private String addressDetailed;
    /**
     * An int, so a missing value reads as 0.
     */
    private int alarmNum;
    /**
     * Elements are StepInfosBean subclasses, which implement Serializable; the getter hands back
     * this list itself, or null if it was never set.
     */
    private List<AlarmDynamicVOSBean> alarmDynamicVOS;

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getBeginAt() {
        return beginAt;
    }

    public String getCompanyArea() {
        return companyArea;
    }

    public String getAddress() {
        return address;
    }

    public String getParentAddressName() {
        return parentAddressName;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public List<AlarmDynamicVOSBean> getAlarmDynamicVOS() {
        return alarmDynamicVOS;
    }

    /**
     * 与预警列表的处理步骤同一结构（内容、时间）
     */
    public static class AlarmDynamicVOSBean extends AlarmListBean.StepInfosBean {
    }
}
