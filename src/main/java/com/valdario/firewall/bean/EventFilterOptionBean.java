/*
 * Bundles the three option lists offered for filtering events: device types, feedback statuses and
 * process statuses. A DeviceTypesBean can nest a list of DeviceTypeListBean entries. Each of those
 * is an alarm type with four checked flags that callers toggle through setters. DeviceTypesBean
 * and FeedbackStatusBean also have constructors that take values, so entries of those two kinds
 * can be created in code as well.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 事件筛选条件：设备类型、反馈状态、处理状态
 */
public class EventFilterOptionBean {
    private List<DeviceTypesBean> deviceTypes;
    private List<FeedbackStatusBean> feedbackStatus;
    private List<ProcessStatusBean> processStatus;

    public List<DeviceTypesBean> getDeviceTypes() {
        return deviceTypes;
    }

    public List<FeedbackStatusBean> getFeedbackStatus() {
        return feedbackStatus;
    }

    public List<ProcessStatusBean> getProcessStatus() {
        return processStatus;
    }

    public static class DeviceTypesBean {
        private String deviceTypeId;
        private String deviceTypeCode;
        private String deviceTypeName;
        private List<DeviceTypeListBean> deviceTypeList;

        public DeviceTypesBean() {
        }

        /**
         * Sets only the code and name; deviceTypeId and deviceTypeList stay null, so code that
         * reads the nested list from such an entry must check for null.
         */
        public DeviceTypesBean(String deviceTypeCode, String deviceTypeName) {
            this.deviceTypeCode = deviceTypeCode;
            this.deviceTypeName = deviceTypeName;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        /**
         * The name is the only settable field of this class, so a display label can be replaced
         * while the code stays fixed.
         */
        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public List<DeviceTypeListBean> getDeviceTypeList() {
            return deviceTypeList;
        }

        /**
         * One alarm type with four independent checked flags; any combination, from none to all
         * four, can be true at once.
         */
        public static class DeviceTypeListBean {
            private String alarmType;
            private boolean oneChecked;
            private boolean twoChecked;
            private boolean threeChecked;
            private boolean fourChecked;

            public String getAlarmType() {
                return alarmType;
            }

            public boolean isOneChecked() {
                return oneChecked;
            }

            public void setOneChecked(boolean oneChecked) {
                this.oneChecked = oneChecked;
            }

            public boolean isTwoChecked() {
                return twoChecked;
            }

            public void setTwoChecked(boolean twoChecked) {
                this.twoChecked = twoChecked;
            }

            public boolean isThreeChecked() {
                return threeChecked;
            }

            public void setThreeChecked(boolean threeChecked) {
                this.threeChecked = threeChecked;
            }

            public boolean isFourChecked() {
                return fourChecked;
            }

            public void setFourChecked(boolean fourChecked) {
                this.fourChecked = fourChecked;
            }
        }
    }

    public static class FeedbackStatusBean {
        private String feedbackStatus;

        /**
         * This is the only constructor, so the class has no no-argument constructor and every
         * instance gets its status text at creation.
         */
        public FeedbackStatusBean(String feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }
    }

    /**
     * Pairs a process state id with its text; neither has a setter here.
     */
    public static class ProcessStatusBean {
        private String processStateId;
        private String processState;

        public String getProcessStateId() {
            return processStateId;
        }

        public String getProcessState() {
            return processState;
        }
    }
}
