package com.valdario.firewall.bean;

/**
 * 直播流地址
 */
public class FlvLiveBean {
}
