/*
 * Read-only record of one system message: display text and avatar, a type code, the id and kind of
 * the linked event, and when it was created.
 */
package com.valdario.firewall.bean;

import java.util.Date;

/**
 * 系统消息
 */
public class SystemMsg {
    private String title;
    private String content;
    private String avatar;
    private int type;//2：系统消息
    /**
     * Id of the event this message points to; eventType below tells which kind it is.
     */
    private String eventId;
    private int eventType;//1：预警 2：故障
    private Date createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
