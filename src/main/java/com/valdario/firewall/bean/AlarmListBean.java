/*
 * Carries one page of alarm records, each with its place, device, reason, coordinates and a list
 * of content-and-time steps. Only a record's state can be changed after it is filled; every other
 * field has just a getter. The records and their steps implement Serializable while the page
 * wrapper does not, so single records can go through Java serialization on their own.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 告警分页列表
 */
public class AlarmListBean {
    /**
     * Null until filled; the getter returns this list itself, so changes made by a caller show in
     * the page.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        /**
         * The only field of a record with a setter, so code can update a record's state in place
         * without fetching the page again.
         */
        private String state;
        private String deviceName;
        private String mainframeName;
        private String alarmReason;
        private String reportTime;
        private String companyArea;
        private String addressName;
        private String placeName;
        private String detailAddress;
        private String feedback;
        private String operatorTel;
        /**
         * Counts and status values are ints, so an absent value reads as 0.
         */
        private int alarmCount;
        private int isReconfirm;
        private int alarmTestStatus;
        private boolean batteryCarAlarmFlag;
        /**
         * Coordinates are doubles that default to 0.0, so a record with no position reads as
         * latitude 0, longitude 0.
         */
        private double lat;
        private double lon;
        private double addressLat;
        private double addressLon;
        private List<StepInfosBean> stepInfos;

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMainframeName() {
            return mainframeName;
        }

        public String getAlarmReason() {
            return alarmReason;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getCompanyArea() {
            return companyArea;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getOperatorTel() {
            return operatorTel;
        }

        public int getAlarmCount() {
            return alarmCount;
        }

        public int getIsReconfirm() {
            return isReconfirm;
        }

        public int getAlarmTestStatus() {
            return alarmTestStatus;
        }

        public boolean isBatteryCarAlarmFlag() {
            return batteryCarAlarmFlag;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public double getAddressLat() {
            return addressLat;
        }

        public double getAddressLon() {
            return addressLon;
        }

        public List<StepInfosBean> getStepInfos() {
            return stepInfos;
        }
    }

    /**
     * Also the base of AlarmInfoBean.AlarmDynamicVOSBean, so fields added here reach both alarm
     * step lists.
     */
    public static class StepInfosBean implements Serializable {
        private String content;
        private String createAt;

        public String getContent() {
            return content;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
