/*
 * Holds one page of event configuration change records as a list of RecordsBean entries. Each
 * entry carries the device type, vendor and model names, the event cause, the deploy type before
 * and after the change, the operator and the creation time, all as strings. Every member is a
 * getter, so no code in this class assigns its fields.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 事件配置变更记录分页列表
 */
public class EventChangeRecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String deviceTypeName;
        private String deviceVendorName;
        private String deviceModelName;
        private String eventCause;
        /**
         * oldDeployType and newDeployType are the before and after values of one change, both kept
         * as raw strings.
         */
        private String oldDeployType;
        private String newDeployType;
        private String operator;
        private String createTime;

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getDeviceVendorName() {
            return deviceVendorName;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getEventCause() {
            return eventCause;
        }

        public String getOldDeployType() {
            return oldDeployType;
        }

        public String getNewDeployType() {
            return newDeployType;
        }

        public String getOperator() {
            return operator;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
