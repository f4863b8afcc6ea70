/*
 * Serializable device entry that can be linked: name, alarm type, alarm count and creation time,
 * plus a checked flag that starts false and is changed through setChecked to mark selection.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 可关联的设备
 */
public class RelatedDeviceBean implements Serializable {
    private String name;
    private String alarmType;
    private int alarmNum;
    private String createAt;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
