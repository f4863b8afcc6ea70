/*
 * Scope of data a member may see, as lists of project names, area names, device groups and device
 * types. It implements Serializable, and any list stays null if never filled, so callers check
 * before iterating.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成员数据权限范围
 */
public class UserDataAuthorizeBean implements Serializable {
    private List<String> projectNames;
    private List<String> areaNames;
    private List<String> deviceGroupList;
    private List<String> deviceTypeList;

    public List<String> getProjectNames() {
        return projectNames;
    }

    public List<String> getAreaNames() {
        return areaNames;
    }

    public List<String> getDeviceGroupList() {
        return deviceGroupList;
    }

    public List<String> getDeviceTypeList() {
        return deviceTypeList;
    }
}
