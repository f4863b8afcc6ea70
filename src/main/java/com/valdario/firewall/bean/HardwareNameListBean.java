/*
 * Devices grouped by address name. Each record gives the group's id, address name, device count
 * and a status string. Only the nested records implement Serializable, so a single record can be
 * serialized without the page wrapper.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按名称（地址）聚合的设备列表
 */
public class HardwareNameListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String addressDeviceId;
        private String addressName;
        private int addressDeviceCount;
        private String addressDeviceStatus;

        public String getAddressDeviceId() {
            return addressDeviceId;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getAddressDeviceCount() {
            return addressDeviceCount;
        }

        public String getAddressDeviceStatus() {
            return addressDeviceStatus;
        }
    }
}
