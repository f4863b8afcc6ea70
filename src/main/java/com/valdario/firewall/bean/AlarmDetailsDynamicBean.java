/*
 * Describes one alarm-detail dynamic entry: its text, timestamp string, icon and role codes,
 * telemetry text, the operator's name, and an optional feedback log with its own images. The types
 * have no setters, so fields stay at their defaults unless filled by other means. Nested objects
 * are null when absent.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 告警详情动态(旧接口)
 */
public class AlarmDetailsDynamicBean {
    private String content;
    /**
     * Kept as text; any date parsing is up to the reader.
     */
    private String createAt;
    private String iconFlag;
    private String roleCode;
    private String deviceTelemetryInfo;
    private OperatorBean operator;
    /**
     * Null when the entry carries no feedback, and returned as is.
     */
    private FeedbackLogBean feedbackLog;

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getIconFlag() {
        return iconFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getDeviceTelemetryInfo() {
        return deviceTelemetryInfo;
    }

    public OperatorBean getOperator() {
        return operator;
    }

    public FeedbackLogBean getFeedbackLog() {
        return feedbackLog;
    }

    public static class OperatorBean {
        private String realname;

        public String getRealname() {
            return realname;
        }
    }

    public static class FeedbackLogBean {
        private String content;
        private String fireContent;
        private String alarmReason;
        private String alarmProcessState;
        private String relatedDeviceInfo;
        /**
         * May be null, and it is returned directly rather than copied.
         */
        private List<String> images;

        public String getContent() {
            return content;
        }

        public String getFireContent() {
            return fireContent;
        }

        public String getAlarmReason() {
            return alarmReason;
        }

        public String getAlarmProcessState() {
            return alarmProcessState;
        }

        public String getRelatedDeviceInfo() {
            return relatedDeviceInfo;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
