/*
 * Read-only set of device command parameters: electromobile sensitivity plus thresholds for
 * leakage current, temperature, overcurrent, overvoltage and undervoltage.
 */
package com.valdario.firewall.bean;

/**
 * 设备指令参数
 */
public class TuoDeviceBean {
    /**
     * Every value is held as a String, so callers must parse it before any numeric comparison and
     * handle a null or non-numeric value.
     */
    private String electromobileSensitivity;
    private String leakageCurrentThreshold;
    private String temperature1Threshold;
    private String overcurrentThreshold;
    private String overvoltageThreshold;
    private String undervoltageThreshold;

    public String getElectromobileSensitivity() {
        return electromobileSensitivity;
    }

    public String getLeakageCurrentThreshold() {
        return leakageCurrentThreshold;
    }

    public String getTemperature1Threshold() {
        return temperature1Threshold;
    }

    public String getOvercurrentThreshold() {
        return overcurrentThreshold;
    }

    public String getOvervoltageThreshold() {
        return overvoltageThreshold;
    }

    public String getUndervoltageThreshold() {
        return undervoltageThreshold;
    }
}
