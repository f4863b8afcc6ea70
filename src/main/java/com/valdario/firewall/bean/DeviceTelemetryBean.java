/*
 * Holds one telemetry item; each field has a getter and a setter, so code can build an item field
 * by field, and any unset field reads null.
 */
package com.valdario.firewall.bean;

/**
 * 一项遥测数据：名称、值、单位
 */
public class DeviceTelemetryBean {
    private String key;
    private String value;
    private String unit;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
