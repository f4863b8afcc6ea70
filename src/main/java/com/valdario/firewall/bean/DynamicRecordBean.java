/*
 * Carries a page of correction records for dynamics. Each record holds dynamic content, update
 * time and author, operator, feedback text, time and images, the alarm, fire and fault reasons
 * with their extra text, and two int statuses. Only dynamicContent and updateTime have setters, so
 * a record made with new RecordsBean() can be given just those two values by other code.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 动态的修正记录
 */
public class DynamicRecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String dynamicContent;
        private String updateTime;
        private String updateBy;
        private String operator;
        private String content;
        private String feedbackTime;
        /**
         * A single string, not a list, unlike the image fields of other beans here.
         */
        private String images;
        // AlarmFeedBackRecordDialog builds its header record with new RecordsBean(), and the
        // adapter compares both reasons of every record, so they start empty rather than null.
        private String alarmReason = "";
        private String alarmReplenish;
        private String fireContent;
        private String fireDynamicReason = "";
        private String fireReplenish;
        /**
         * Has no initializer, unlike alarmReason and fireDynamicReason, so it reads null until
         * filled.
         */
        private String faultReason;
        /**
         * Ints that read 0 when absent or in a record made with new RecordsBean().
         */
        private int disposeStatus;
        private int ownerStatus;

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getOperator() {
            return operator;
        }

        public String getContent() {
            return content;
        }

        public String getFeedbackTime() {
            return feedbackTime;
        }

        public String getImages() {
            return images;
        }

        public String getAlarmReason() {
            return alarmReason;
        }

        public String getAlarmReplenish() {
            return alarmReplenish;
        }

        public String getFireContent() {
            return fireContent;
        }

        public String getFireDynamicReason() {
            return fireDynamicReason;
        }

        public String getFireReplenish() {
            return fireReplenish;
        }

        public String getFaultReason() {
            return faultReason;
        }

        public int getDisposeStatus() {
            return disposeStatus;
        }

        public int getOwnerStatus() {
            return ownerStatus;
        }
    }
}
