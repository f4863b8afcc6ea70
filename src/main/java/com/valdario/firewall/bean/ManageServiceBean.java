/*
 * Service entry whose id and name are fixed by the constructor, with an isRead int that starts at
 * 0 and is the only field that can change afterward.
 */
package com.valdario.firewall.bean;

/**
 * 工作台管理服务入口
 */
public class ManageServiceBean {
    private int id;
    private String serviceName;
    private int isRead;

    public ManageServiceBean(int id, String serviceName) {
        this.id = id;
        this.serviceName = serviceName;
    }

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
