/*
 * Read-only personal profile holding a real name, phone number and avatar, all as strings.
 */
package com.valdario.firewall.bean;

/**
 * 个人信息
 */
public class PersonalInfoBean {
    private String realname;
    private String phone;
    private String avatar;

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }
}
