/*
 * Read-only power monitoring item: a label, the latest value with its unit and timestamp, and a
 * value field. Every field is a String, so numbers arrive unparsed.
 */
package com.valdario.firewall.bean;

/**
 * 用电监测数据项
 */
public class PowerDictionaries {
    private String label;
    private String latestValue;
    private String timestamp;
    private String unit;
    private String value;//标识

    public String getLabel() {
        return label;
    }

    public String getLatestValue() {
        return latestValue;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
