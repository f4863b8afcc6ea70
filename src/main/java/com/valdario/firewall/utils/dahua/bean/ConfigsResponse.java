/*
 * Keeps the response's data field untyped, as whatever the parser produces.
 */
package com.valdario.firewall.utils.dahua.bean;

/**
 * 乐橙配置应答
 */
public class ConfigsResponse {
    private Object data;

    public Object getData() {
        return data;
    }
}
