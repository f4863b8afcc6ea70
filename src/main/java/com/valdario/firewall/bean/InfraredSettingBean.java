/*
 * Infrared device settings: start and end time, interval and sensitivity, all strings.
 * HyManSettingBean extends this class unchanged, so any field added here changes both.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 红外设备设置
 */
public class InfraredSettingBean implements Serializable {
    private String startTime;
    private String endTime;
    private String interval;
    private String sensitivity;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInterval() {
        return interval;
    }

    public String getSensitivity() {
        return sensitivity;
    }
}
