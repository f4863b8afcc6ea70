/*
 * Carries one page of fault records, each with its device type, host, reason, time, place,
 * operator phone, test status and coordinates. A record's state is the only value with a setter,
 * so it alone can change after filling.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 故障分页列表
 */
public class BreakdownListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        /**
         * Has a setter, so a shown record can take a new state in place.
         */
        private String state;
        private String deviceTypeName;
        private String mainframeName;
        private String faultReason;
        private String reportTime;
        private String companyArea;
        private String addressName;
        private String placeName;
        private String operatorTel;
        /**
         * An int status, 0 when absent.
         */
        private int faultTestStatus;
        /**
         * Doubles defaulting to 0.0, so a record with no position cannot be told apart from one at
         * latitude 0, longitude 0.
         */
        private double lat;
        private double lon;

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getMainframeName() {
            return mainframeName;
        }

        public String getFaultReason() {
            return faultReason;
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

        public String getOperatorTel() {
            return operatorTel;
        }

        public int getFaultTestStatus() {
            return faultTestStatus;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
