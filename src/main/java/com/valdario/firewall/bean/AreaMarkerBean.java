package com.valdario.firewall.bean;

/**
 * 区域设备数量(旧接口)
 */
public class AreaMarkerBean {
}
