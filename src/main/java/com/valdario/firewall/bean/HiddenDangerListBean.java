/*
 * One page of hidden-danger records. Each record has an id, state, report time, reason, address
 * and place names, a test status and coordinates. state is the only field with a setter, so a
 * caller can change one item's state in place.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 隐患分页列表
 */
public class HiddenDangerListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String state;
        private String reportTime;
        private String riskReason;
        private String addressName;
        private String placeName;
        private int riskTestStatus;
        /**
         * lat and lon are doubles and read as 0.0 when never assigned.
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

        public String getReportTime() {
            return reportTime;
        }

        public String getRiskReason() {
            return riskReason;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public int getRiskTestStatus() {
            return riskTestStatus;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
