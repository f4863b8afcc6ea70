/*
 * Holds six statistics as plain mutable fields, read and written only through matching getters and
 * setters, with no checks and no derived values.
 */
package com.valdario.firewall.bean;

public class DeviceStaBean {
    /**
     * The four counts are ints and read as zero until set. Nothing here ties a process count to
     * its total, so a processed count larger than its total is stored as given.
     */
    private int totalAlarm;
    private int totalFault;
    private int alarmProcessNum;
    private int faultProcessNum;
    /**
     * The two averages are longs rather than ints. This class fixes no unit for them, so every
     * caller must agree on one.
     */
    private long alarmAvgTime;
    private long faultAvgTime;

    public int getTotalAlarm() {
        return totalAlarm;
    }

    public void setTotalAlarm(int totalAlarm) {
        this.totalAlarm = totalAlarm;
    }

    public int getTotalFault() {
        return totalFault;
    }

    public void setTotalFault(int totalFault) {
        this.totalFault = totalFault;
    }

    public int getAlarmProcessNum() {
        return alarmProcessNum;
    }

    public void setAlarmProcessNum(int alarmProcessNum) {
        this.alarmProcessNum = alarmProcessNum;
    }

    public int getFaultProcessNum() {
        return faultProcessNum;
    }

    public void setFaultProcessNum(int faultProcessNum) {
        this.faultProcessNum = faultProcessNum;
    }

    public long getAlarmAvgTime() {
        return alarmAvgTime;
    }

    public void setAlarmAvgTime(long alarmAvgTime) {
        this.alarmAvgTime = alarmAvgTime;
    }

    public long getFaultAvgTime() {
        return faultAvgTime;
    }

    public void setFaultAvgTime(long faultAvgTime) {
        this.faultAvgTime = faultAvgTime;
    }
}
