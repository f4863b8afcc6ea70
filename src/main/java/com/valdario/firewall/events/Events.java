/*
 * Wraps an object, an int event id and a string into a MessageEvent and posts it on the default
 * EventBus, so any registered subscriber receives it.
 */
package com.valdario.firewall.events;

import org.greenrobot.eventbus.EventBus;

public class Events {
    /**
     * 发送事件及携带数据，可发送生命周期为整个app的消息
     *
     * @param object 需要传递的数据
     * @param whatEv 需要发送的事件
     */
    public static void send(Object object, int whatEv, String time) {
        MessageEvent messageEvent = new MessageEvent(object);
        messageEvent.setId(whatEv);
        // The string passed as time is stored as the event's name.
        messageEvent.setName(time);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Sends an event with a null payload, so subscribers must not assume getObject-style data is
     * present.
     */
    public static void send(int whatEv, String time) {
        send(null, whatEv, time);
    }

}
