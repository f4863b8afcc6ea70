/*
 * One member's profile: username, phone, avatar, status as a String and a list of role codes, each
 * getter returning null when that field was never filled.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 成员信息
 */
public class UserInfoBean {
    private String username;
    private String phone;
    private String avatar;
    private String status;
    private List<String> roleCode;

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getRoleCode() {
        return roleCode;
    }
}
