/*
 * Result of looking up devices by IMEI: a list of records, each with an id, IMEI, device name,
 * address and state. Only the records implement Serializable, so a single match can be serialized
 * by itself.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按 IMEI 查询设备的结果
 */
public class ImeiSearchResultBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String imei;
        private String deviceName;
        private String address;
        private String state;

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getAddress() {
            return address;
        }

        public String getState() {
            return state;
        }
    }
}
