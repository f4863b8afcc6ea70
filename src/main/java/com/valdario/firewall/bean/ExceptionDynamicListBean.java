/*
 * One entry in an exception event's timeline. It records when the entry was made and by whom
 * (name, photo, position, role code), its message and content, and its pictures or a video image.
 * It also holds the feedback source, the present address and two coordinate strings. The class
 * implements Serializable, so the object in the pictures field must itself be a serializable List
 * implementation for the bean to serialize.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 异常事件动态中的一条记录；node 为动态节点类型
 */
public class ExceptionDynamicListBean implements Serializable {
    private String createTime;
    private String msg;
    private String content;
    private String headPhoto;
    private String realname;
    private String position;
    private int node;
    private String roleCode;
    private List<String> pictures;
    private int feedbackSource;
    private String presentAddress;
    private String videoImage;
    private String deviceTypeCode;
    /**
     * Each coordinate field is one string, so callers have to parse latitude and longitude out of
     * it.
     */
    private String sblatlon;//设备经纬度
    private String fklatlon;//反馈人经纬度

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getRealname() {
        return realname;
    }

    public String getPosition() {
        return position;
    }

    public int getNode() {
        return node;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getFeedbackSource() {
        return feedbackSource;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getSblatlon() {
        return sblatlon;
    }

    public String getFklatlon() {
        return fklatlon;
    }
}
