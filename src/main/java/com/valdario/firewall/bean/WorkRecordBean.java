/*
 * One duty clock-in record with type, time and address as Strings; only type can be reassigned
 * afterward, through its setter.
 */
package com.valdario.firewall.bean;

/**
 * 值班打卡记录
 */
public class WorkRecordBean {
    private String type;
    private String time;
    private String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
