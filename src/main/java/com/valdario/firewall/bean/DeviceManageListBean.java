package com.valdario.firewall.bean;

/**
 * 设备数量与区域
 */
public class DeviceManageListBean {
}
