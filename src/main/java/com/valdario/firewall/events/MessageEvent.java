/*
 * Event that carries any payload in the public obj field; id and name start as 0 and null until
 * set, and receivers cast obj themselves.
 */
package com.valdario.firewall.events;

/**
 * 通用 EventBus 消息：id 为事件 code（见 EventCode），name 为发送方标记，obj 为携带的数据
 */
public class MessageEvent {
    private int id;
    private String name;
    public Object obj;

    public MessageEvent(Object obj) {
        this.obj = obj;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
