/*
 * Holds the service host, set through setHost.
 */
package com.valdario.firewall.utils.dahua.lcbusiness;

/**
 * 上层业务服务的环境配置（域名）
 */
public class EnvironmentConfig {
    private String host;

    public void setHost(String host) {
        this.host = host;
    }
}
