/*
 * Serializable message record carried inside a broadcast from the push and long-connection paths
 * to the receiver; it holds identifiers, display text, event and equipment type codes, a popup
 * flag and extra data. Every field is a plain getter/setter pair except id, which has only a
 * getter, and channel, which is stored as an int but read back as a String.
 */
package com.valdario.firewall.receiver;

import java.io.Serializable;

/**
 * 推送/长连接收到的消息，经广播交给 HandlePushReceiver；channel 为消息来源（2：长连接）
 */
public class HandleReceiveData implements Serializable {
    private String id;
    private int channel;
    private String type;
    private String title;
    private String content;
    private String eventId;
    private int eventType;
    private int equipmentType;
    private String isPopup;
    private String extraData;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Converts the stored int to text, e.g. channel 2 returns "2"; a channel that was never set
     * reads as "0".
     */
    public String getChannel() {
        return String.valueOf(channel);
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
