/*
 * Carries one page of area devices, each with id, IMEI, type name and code, address and area name;
 * none of these can be changed once filled.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 区域设备分页列表(旧接口)
 */
public class AreaDeviceListBean {
    /**
     * The getter returns this list itself, or null when the page had no records.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String imei;
        private String deviceType;
        private String deviceTypeCode;
        private String address;
        private String areaName;

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
