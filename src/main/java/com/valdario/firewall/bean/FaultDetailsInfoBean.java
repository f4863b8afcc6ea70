/*
 * Details of one fault: report time, cause, processing state and the handling user's id. The
 * affected device is nested as a DeviceInfoBean with its id, name, type, address and coordinates.
 * Nothing here has a setter. deviceInfo is an object reference with no default, so it is null when
 * unset, and callers check it before reading device fields.
 */
package com.valdario.firewall.bean;

/**
 * 故障详情
 */
public class FaultDetailsInfoBean {
    private String reportTime;
    private String faultCause;
    private String processState;
    private String handlerUserId;
    private DeviceInfoBean deviceInfo;

    public String getReportTime() {
        return reportTime;
    }

    public String getFaultCause() {
        return faultCause;
    }

    public String getProcessState() {
        return processState;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public static class DeviceInfoBean {
        private String id;
        private String deviceName;
        private String deviceType;
        private String address;
        private double lat;
        private double lon;

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
