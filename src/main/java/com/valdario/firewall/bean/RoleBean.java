/*
 * Role with id and name, plus a check flag that stays false until setCheck marks the role
 * selected.
 */
package com.valdario.firewall.bean;

/**
 * 角色
 */
public class RoleBean {
    private String id;
    private String roleName;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
