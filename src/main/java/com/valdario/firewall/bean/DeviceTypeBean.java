package com.valdario.firewall.bean;

/**
 * 设备类型，同 DeviceTypBean
 */
public class DeviceTypeBean extends DeviceTypBean {
}
