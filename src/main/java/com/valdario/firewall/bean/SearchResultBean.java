/*
 * Search results whose records extend ImeiSearchResultBean.RecordsBean with an area name and a
 * device type.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 综合查询设备的结果
 */
public class SearchResultBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Inherits every member of the IMEI result record; only the two extra strings are declared
     * here.
     */
    public static class RecordsBean extends ImeiSearchResultBean.RecordsBean {
        private String areaName;
        private String deviceType;

        public String getAreaName() {
            return areaName;
        }

        public String getDeviceType() {
            return deviceType;
        }
    }
}
