package com.valdario.firewall.bean;

/**
 * 下属人员
 */
public class PersonBean {
}
