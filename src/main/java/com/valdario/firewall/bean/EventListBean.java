/*
 * Sorts event entries into eight lists, split by a custom or default prefix and by four kinds,
 * each holding the nested EventBean. The getters return the stored list itself, so changes made
 * through a getter show up in this object. A list that was never set stays null. EventBean mixes
 * data fields with two display-state flags that start false.
 */
package com.valdario.firewall.bean;

import java.util.List;

public class EventListBean {
    /**
     * Every list here is null until its setter runs, and no getter swaps in an empty list, so
     * callers must check for null before iterating.
     */
    private List<EventBean> customAlarmList;
    private List<EventBean> customAnomalyList;
    private List<EventBean> customFaultList;
    private List<EventBean> customInoperativeList;
    private List<EventBean> defaultAlarmList;
    private List<EventBean> defaultAnomalyList;
    private List<EventBean> defaultFaultList;
    private List<EventBean> defaultInoperativeList;

    public List<EventBean> getCustomAlarmList() {
        return customAlarmList;
    }

    public void setCustomAlarmList(List<EventBean> customAlarmList) {
        this.customAlarmList = customAlarmList;
    }

    public List<EventBean> getCustomAnomalyList() {
        return customAnomalyList;
    }

    public void setCustomAnomalyList(List<EventBean> customAnomalyList) {
        this.customAnomalyList = customAnomalyList;
    }

    public List<EventBean> getCustomFaultList() {
        return customFaultList;
    }

    public void setCustomFaultList(List<EventBean> customFaultList) {
        this.customFaultList = customFaultList;
    }

    public List<EventBean> getCustomInoperativeList() {
        return customInoperativeList;
    }

    public void setCustomInoperativeList(List<EventBean> customInoperativeList) {
        this.customInoperativeList = customInoperativeList;
    }

    public List<EventBean> getDefaultAlarmList() {
        return defaultAlarmList;
    }

    public void setDefaultAlarmList(List<EventBean> defaultAlarmList) {
        this.defaultAlarmList = defaultAlarmList;
    }

    public List<EventBean> getDefaultAnomalyList() {
        return defaultAnomalyList;
    }

    public void setDefaultAnomalyList(List<EventBean> defaultAnomalyList) {
        this.defaultAnomalyList = defaultAnomalyList;
    }

    public List<EventBean> getDefaultFaultList() {
        return defaultFaultList;
    }

    public void setDefaultFaultList(List<EventBean> defaultFaultList) {
        this.defaultFaultList = defaultFaultList;
    }

    public List<EventBean> getDefaultInoperativeList() {
        return defaultInoperativeList;
    }

    public void setDefaultInoperativeList(List<EventBean> defaultInoperativeList) {
        this.defaultInoperativeList = defaultInoperativeList;
    }
    /**
     * One entry in any of the eight lists. Because it is static, it can be created on its own
     * without an enclosing EventListBean.
     */
    public static class EventBean {

        private String id;
        private String name;
        /**
         * enable is a bare int rather than a boolean, and this class gives no meaning to its
         * values.
         */
        private int enable;
        private String deviceModelName;
        /**
         * Both flags start false, so a new entry is unshown and unchecked until setShow or
         * setCheck changes it. The accessors are named isShow/setShow and isCheck/setCheck, so
         * bean-style tools see properties called show and check, while field-based tools see
         * isShow and isCheck.
         */
        private boolean isShow = false;
        private boolean isCheck = false;
        /**
         * status, like enable, is an int that reads as 0 when never set.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }
    }
}
