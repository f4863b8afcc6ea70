/*
 * Mutable event pairing a user id with an online flag; online is false when never set.
 */
package com.valdario.firewall.events;

/**
 * 人员在线状态变化（推送）
 */
public class PersonOnlineStatusEvent {
    private String userId;
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
