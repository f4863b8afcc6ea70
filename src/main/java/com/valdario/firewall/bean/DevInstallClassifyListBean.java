package com.valdario.firewall.bean;

/**
 * 防区
 */
public class DevInstallClassifyListBean {
}
