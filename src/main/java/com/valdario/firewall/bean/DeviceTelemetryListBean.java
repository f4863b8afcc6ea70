/*
 * Groups DeviceTelemetryBean items under a title and a time; all three fields have setters, so a
 * group can be assembled in code.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 一组遥测数据，带标题和时间
 */
public class DeviceTelemetryListBean {
    private String title;
    private String time;
    private List<DeviceTelemetryBean> telemetryBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DeviceTelemetryBean> getTelemetryBeanList() {
        return telemetryBeanList;
    }

    /**
     * Stores the given list itself, so later changes to it show through getTelemetryBeanList.
     */
    public void setTelemetryBeanList(List<DeviceTelemetryBean> telemetryBeanList) {
        this.telemetryBeanList = telemetryBeanList;
    }
}
