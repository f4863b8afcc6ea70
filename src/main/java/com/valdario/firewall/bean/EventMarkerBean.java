/*
 * Describes one marker on the event map together with the content of its popup. It records who the
 * marker belongs to, the text and times shown, the handling status and online and handler flags,
 * and two AMap LatLng positions. The class has only the default constructor and a public setter
 * for every field, so a marker is filled in step by step by whoever builds it.
 */
package com.valdario.firewall.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 事件地图上的一个标记(处理人、设备等)及其弹窗内容
 */
public class EventMarkerBean {
    /**
     * type and popType are independent ints; their meaning lies with the code that sets them, and
     * both read as 0 until set.
     */
    private int type;
    private int popType;
    private String userId;
    private String userName;
    private String headPortrait;
    private String content;
    private String time;
    private String estimatedTime;
    /**
     * duration is a long, unlike the string time fields, so it can be used in arithmetic directly;
     * its unit is not fixed by this class.
     */
    private long duration;
    private int eventHandleStatus;
    private boolean onLine;
    private boolean handler;
    /**
     * latLng and devLatLng are two independent positions; each stays null until its setter is
     * called, since nothing here fills them in.
     */
    private LatLng latLng;
    private LatLng devLatLng;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getEventHandleStatus() {
        return eventHandleStatus;
    }

    public void setEventHandleStatus(int eventHandleStatus) {
        this.eventHandleStatus = eventHandleStatus;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public boolean isHandler() {
        return handler;
    }

    public void setHandler(boolean handler) {
        this.handler = handler;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getDevLatLng() {
        return devLatLng;
    }

    public void setDevLatLng(LatLng devLatLng) {
        this.devLatLng = devLatLng;
    }
}
