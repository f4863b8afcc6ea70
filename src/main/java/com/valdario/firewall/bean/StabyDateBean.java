/*
 * Carries one set of summary figures: four counts stored as ints and two figures stored as text.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

public class StabyDateBean implements Serializable {
    /**
     * totalDevice : 20
     * alarmDevice : 12
     * faultDevice : 94
     * totalRisk : 9
     * alarmConfirmPercentage : 20%
     * avgProcessTime : 129.67
     */

    private int totalDevice;
    /**
     * Count fields read 0 when never set.
     */
    private int alarmDevice;
    private int faultDevice;
    private int totalRisk;
    /**
     * Kept as a String so a value carrying a percent sign passes through unchanged. A caller that
     * needs a number must strip the sign before parsing.
     */
    private String alarmConfirmPercentage;
    /**
     * Also text rather than a number, so a value like the documented 129.67 arrives exactly as
     * written and must be parsed before comparing or summing.
     */
    private String avgProcessTime;

    public int getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(int totalDevice) {
        this.totalDevice = totalDevice;
    }

    public int getAlarmDevice() {
        return alarmDevice;
    }

    public void setAlarmDevice(int alarmDevice) {
        this.alarmDevice = alarmDevice;
    }

    public int getFaultDevice() {
        return faultDevice;
    }

    public void setFaultDevice(int faultDevice) {
        this.faultDevice = faultDevice;
    }

    public int getTotalRisk() {
        return totalRisk;
    }

    public void setTotalRisk(int totalRisk) {
        this.totalRisk = totalRisk;
    }

    public String getAlarmConfirmPercentage() {
        return alarmConfirmPercentage;
    }

    public void setAlarmConfirmPercentage(String alarmConfirmPercentage) {
        this.alarmConfirmPercentage = alarmConfirmPercentage;
    }

    public String getAvgProcessTime() {
        return avgProcessTime;
    }

    public void setAvgProcessTime(String avgProcessTime) {
        this.avgProcessTime = avgProcessTime;
    }
}
