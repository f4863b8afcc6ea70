/*
 * Gathers a device's details in three parts: base info of any type, device info (id, name, type
 * and code, state, IMEI) and install info (area, addresses, time, coordinates, images). The outer
 * bean and both nested beans implement Serializable, and every field has only a getter.
 * DeviceInstallInfoBean reuses this shape unchanged.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情：设备信息、安装信息和遥测数据(JSON 字符串)
 */
public class DeviceDetailsBean implements Serializable {
    /**
     * Declared as Object, so callers must check or cast its runtime type; Java serialization of
     * this bean also needs that object to be Serializable.
     */
    private Object deviceBaseInfo;
    /**
     * Kept as one string, so each reader parses it before use.
     */
    private String deviceTelemetryInfo;
    private DeviceInfoBean deviceInfo;
    private InstallInfoBean installInfo;

    public Object getDeviceBaseInfo() {
        return deviceBaseInfo;
    }

    public String getDeviceTelemetryInfo() {
        return deviceTelemetryInfo;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public InstallInfoBean getInstallInfo() {
        return installInfo;
    }

    public static class DeviceInfoBean implements Serializable {
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceTypeCode;
        private String deviceState;
        private String imei;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public String getImei() {
            return imei;
        }
    }

    public static class InstallInfoBean implements Serializable {
        private String installArea;
        private String installAddress;
        private String detailAddress;
        private String installAt;
        /**
         * Doubles that default to 0.0 when absent.
         */
        private double lat;
        private double lon;
        /**
         * The getter returns this list itself, or null.
         */
        private List<String> images;

        public String getInstallArea() {
            return installArea;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getInstallAt() {
            return installAt;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
