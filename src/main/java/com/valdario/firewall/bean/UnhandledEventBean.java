/*
 * Counts of unhandled alarm, fault and risk events, each an int that stays 0 when the source
 * leaves it out.
 */
package com.valdario.firewall.bean;

/**
 * 未处理事件数
 */
public class UnhandledEventBean {
    private int alarmCount;
    private int faultCount;
    private int riskCount;

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public int getRiskCount() {
        return riskCount;
    }
}
