/*
 * Holds one selectable event type with its id, its name and two separate detail texts, all
 * read-only from outside.
 */
package com.valdario.firewall.bean;

/**
 * 反馈时可选的事件类型/原因
 */
public class AlarmTypeBean {
    private String id;
    private String alarmTypeName;
    private String alarmDetails;
    private String details;

    public String getId() {
        return id;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmDetails() {
        return alarmDetails;
    }

    public String getDetails() {
        return details;
    }
}
