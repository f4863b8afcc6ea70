/*
 * Pairs an event name with a list of EventListBean.EventBean entries, plus an int enable value
 * that starts at 0.
 */
package com.valdario.firewall.bean;

import java.util.ArrayList;
import java.util.List;

public class ChargeRuleBean {


    private int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    private String eventName;
    private List<EventListBean.EventBean> mBeanList;

    /**
     * Needs both the name and the list; the list is stored as passed, not copied.
     */
    public ChargeRuleBean(String eventName, List<EventListBean.EventBean> mChargeRuleInfoBean) {
        this.eventName = eventName;
        this.mBeanList = mChargeRuleInfoBean;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to it are not kept
     * in this bean.
     */
    public List<EventListBean.EventBean> getBeanList() {
        return mBeanList == null ? new ArrayList<>() : mBeanList;
    }

    public void setBeanList(List<EventListBean.EventBean> mBeanList) {
        this.mBeanList = mBeanList;
    }
}
