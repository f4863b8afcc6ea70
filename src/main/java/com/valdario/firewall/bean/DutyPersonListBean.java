/*
 * Holds one area maintenance person as read-only id, project id, name and phone, each null when
 * absent.
 */
package com.valdario.firewall.bean;

/**
 * 区域运维人员
 */
public class DutyPersonListBean {
    private String id;
    private String projectId;
    private String operatorName;
    private String operatorTel;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }
}
