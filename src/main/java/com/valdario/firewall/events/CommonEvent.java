/*
 * Event holding a message string from the constructor and an optional id set afterward; only msg
 * has a getter.
 */
package com.valdario.firewall.events;

/**
 * 通用字符串消息，msg 标明事件（如 "alarmTimeSort0"、"getSiteById"），id 为附带的数据 id
 */
public class CommonEvent {
    private String msg;
    private String id;

    public CommonEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setId(String id) {
        this.id = id;
    }
}
