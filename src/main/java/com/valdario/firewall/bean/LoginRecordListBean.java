package com.valdario.firewall.bean;

/**
 * 登录记录
 */
public class LoginRecordListBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
