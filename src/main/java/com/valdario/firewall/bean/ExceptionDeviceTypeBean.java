/*
 * A device type offered for exception rules, given by id and display name, both read-only.
 */
package com.valdario.firewall.bean;

/**
 * 异常规则可选的设备类型
 */
public class ExceptionDeviceTypeBean {
    private String id;
    private String deviceTypeName;

    public String getId() {
        return id;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }
}
