/*
 * A project invitation: its id, project and area names, creator and a role code. Every field is
 * read-only, and the class implements Serializable.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 项目邀请信息
 */
public class InviteInfoBean implements Serializable {
    private String id;
    private String projectName;
    private String areaName;
    private String createBy;
    private String roleCode;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getRoleCode() {
        return roleCode;
    }
}
