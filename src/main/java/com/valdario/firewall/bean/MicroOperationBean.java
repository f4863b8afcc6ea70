/*
 * Read-only record of one operation: who did it (name and avatar), when, and two text fields
 * describing it. Every field is a String, so the time stays text and is never parsed here.
 */
package com.valdario.firewall.bean;

/**
 * 微型设备历史操作记录
 */
public class MicroOperationBean {
    private String userName;
    private String avatar;
    private String createTime;
    private String operationCibtebt;
    private String specificUpdate;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperationCibtebt() {
        return operationCibtebt;
    }

    public String getSpecificUpdate() {
        return specificUpdate;
    }
}
