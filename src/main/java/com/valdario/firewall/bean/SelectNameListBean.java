/*
 * Selectable name entry with an id and address_name, whose getter keeps the underscore form.
 */
package com.valdario.firewall.bean;

/**
 * 可选的安装名称
 */
public class SelectNameListBean {
    private String id;
    private String address_name;

    public String getId() {
        return id;
    }

    public String getAddress_name() {
        return address_name;
    }
}
