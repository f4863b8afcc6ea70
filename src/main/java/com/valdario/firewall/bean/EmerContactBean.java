/*
 * Holds one emergency contact or tenant as read-only id, name and phone.
 */
package com.valdario.firewall.bean;

/**
 * 紧急联系人/租户
 */
public class EmerContactBean {
    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
