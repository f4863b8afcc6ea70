package com.valdario.firewall.bean;

/**
 * 地区
 */
public class AreaBean {
}
