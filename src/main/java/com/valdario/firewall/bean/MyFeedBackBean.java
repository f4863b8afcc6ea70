/*
 * One feedback entry: its text and a creation time held as a long, not as formatted text.
 */
package com.valdario.firewall.bean;

/**
 * 我的意见反馈
 */
public class MyFeedBackBean {
    private String content;
    private long createAt;

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }
}
