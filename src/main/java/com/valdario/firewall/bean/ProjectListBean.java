/*
 * Project list entry with id, name, a status int and a current event count. Only the count can be
 * written, so it can be refreshed in place without replacing the entry.
 */
package com.valdario.firewall.bean;

/**
 * 项目列表
 */
public class ProjectListBean {
    private String id;
    private String name;
    private int status;//水印状态
    private int currentEventCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getCurrentEventCount() {
        return currentEventCount;
    }

    public void setCurrentEventCount(int currentEventCount) {
        this.currentEventCount = currentEventCount;
    }
}
