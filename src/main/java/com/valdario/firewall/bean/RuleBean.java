/*
 * Notification rule built or edited locally through setters and kept Serializable as a whole. A
 * rule holds an event type, a default flag, notice targets, the area ids and device types it
 * covers, and a list of detail entries. Each detail gives a time unit, a no-response time,
 * feedback types and the user ids to notify. eventType and useDefault have setters but no getters
 * in this class.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义通知规则，编辑后整体以 JSON 提交
 */
public class RuleBean implements Serializable {
    private String id;
    private String eventType;
    private String useDefault;
    /**
     * A single string, unlike areaIdList and deviceTypes, which are lists.
     */
    private String noticeTargets;
    /**
     * The setters keep the list reference they are given, so later changes to the caller's list
     * also show here; null is stored as is.
     */
    private List<String> areaIdList;
    private List<String> deviceTypes;
    private List<RulesDetailListBean> rulesDetailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setUseDefault(String useDefault) {
        this.useDefault = useDefault;
    }

    public String getNoticeTargets() {
        return noticeTargets;
    }

    public void setNoticeTargets(String noticeTargets) {
        this.noticeTargets = noticeTargets;
    }

    public List<String> getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(List<String> areaIdList) {
        this.areaIdList = areaIdList;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public List<RulesDetailListBean> getRulesDetailList() {
        return rulesDetailList;
    }

    public void setRulesDetailList(List<RulesDetailListBean> rulesDetailList) {
        this.rulesDetailList = rulesDetailList;
    }

    public static class RulesDetailListBean implements Serializable {
        private String timeType;//minute / hour
        /**
         * Kept as text and paired with timeType, which names its unit.
         */
        private String timeUnresponsive;
        private String feedbackTypes;
        /**
         * setUserIdList stores the given reference, so this list is shared with the caller.
         */
        private List<String> userIdList;

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public String getTimeUnresponsive() {
            return timeUnresponsive;
        }

        public void setTimeUnresponsive(String timeUnresponsive) {
            this.timeUnresponsive = timeUnresponsive;
        }

        public String getFeedbackTypes() {
            return feedbackTypes;
        }

        public void setFeedbackTypes(String feedbackTypes) {
            this.feedbackTypes = feedbackTypes;
        }

        public List<String> getUserIdList() {
            return userIdList;
        }

        public void setUserIdList(List<String> userIdList) {
            this.userIdList = userIdList;
        }
    }
}
