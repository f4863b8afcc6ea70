package com.valdario.firewall.bean;

/**
 * 工程复检信息
 */
public class ProjectAgainBean {
}
