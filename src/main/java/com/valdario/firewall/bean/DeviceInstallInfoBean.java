package com.valdario.firewall.bean;

/**
 * 安装设备接口的结果，与设备详情同一结构(安装结果页按 DeviceDetailsBean 读取)
 */
public class DeviceInstallInfoBean extends DeviceDetailsBean {
}
