/*
 * Wraps a response code and a list of system messages.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 系统消息列表
 */
public class MessageBean {
    private String code;
    private List<SystemMsg> data;

    public String getCode() {
        return code;
    }

    public List<SystemMsg> getData() {
        return data;
    }

    /**
     * Empty nested subclass, so list elements are typed as MessageBean.SystemMsg while adding
     * nothing to the top-level SystemMsg.
     */
    public static class SystemMsg extends com.valdario.firewall.bean.SystemMsg {
    }
}
