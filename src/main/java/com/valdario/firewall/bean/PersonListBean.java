/*
 * Read-only person in an area: id, real name, avatar, role name and code, and two separate int
 * status fields.
 */
package com.valdario.firewall.bean;

/**
 * 区域内的人员
 */
public class PersonListBean {
    private String userId;
    private String realName;
    private String avatar;
    private String roleName;
    private String roleCode;
    /**
     * status and userStatus are distinct values that this class does not interpret.
     */
    private int status;
    private int userStatus;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public int getStatus() {
        return status;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
