/*
 * Device count statistics for a project. It holds the project name, a total, per-state counts for
 * normal, alarm, fault and offline devices, and a list of counts per device type code.
 * projectDeviceCount and nameCount are strings while the other counts are ints, so callers parse
 * those two before doing any arithmetic.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备数量统计
 */
public class HardwareStaBean {
    private String projectName;
    private String projectDeviceCount;
    private String nameCount;
    private int count;
    private int normalCount;
    private int alarmCount;
    private int faultCount;
    private int offlineCount;
    private List<DeviceTypeCountBean> deviceTypeCount;

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDeviceCount() {
        return projectDeviceCount;
    }

    public String getNameCount() {
        return nameCount;
    }

    public int getCount() {
        return count;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public List<DeviceTypeCountBean> getDeviceTypeCount() {
        return deviceTypeCount;
    }

    /**
     * Only this nested type implements Serializable; the outer statistics class does not.
     */
    public static class DeviceTypeCountBean implements Serializable {
        private String typeCode;
        private int count;

        public String getTypeCode() {
            return typeCode;
        }

        public int getCount() {
            return count;
        }
    }
}
