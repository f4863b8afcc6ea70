/*
 * One page of devices; each record holds an id, IMEI, type, an address name, two address detail
 * fields, signal and status.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 设备分页列表
 */
public class HardwareListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String imei;
        private String deviceType;
        private String addressName;
        private String deviceInstallDetailAddress;
        private String addressDetailed;
        private String signal;
        private String status;

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getDeviceType() {
            return deviceType;
        }

        /**
         * Returns an empty string in place of null, so a missing address name can be shown or
         * concatenated directly; addressDetailed below has no such guard and can return null.
         */
        public String getAddressName() {
            return addressName == null ? "" : addressName;
        }

        public String getDeviceInstallDetailAddress() {
            return deviceInstallDetailAddress == null ? "" : deviceInstallDetailAddress;
        }

        public String getAddressDetailed() {
            return addressDetailed;
        }

        public String getSignal() {
            return signal;
        }

        public String getStatus() {
            return status;
        }
    }
}
