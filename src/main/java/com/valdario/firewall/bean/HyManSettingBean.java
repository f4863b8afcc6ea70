package com.valdario.firewall.bean;

/**
 * 有人设备设置，与红外设置同一结构
 */
public class HyManSettingBean extends InfraredSettingBean {
}
