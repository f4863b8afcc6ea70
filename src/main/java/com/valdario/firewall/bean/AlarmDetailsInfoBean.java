/*
 * Pairs an alarm log summary with the device it came from, each as a nested read-only bean that
 * may be null. The log part holds string fields plus an int num. The device part adds an id, a
 * name and coordinates.
 */
package com.valdario.firewall.bean;

/**
 * 告警详情(旧接口)
 */
public class AlarmDetailsInfoBean {
    private AlarmLogVOBean alarmLogVO;
    private DeviceBaseInfoVOBean deviceBaseInfoVO;

    public AlarmLogVOBean getAlarmLogVO() {
        return alarmLogVO;
    }

    public DeviceBaseInfoVOBean getDeviceBaseInfoVO() {
        return deviceBaseInfoVO;
    }

    public static class AlarmLogVOBean {
        private String address;
        private String alarmType;
        private String deviceName;
        private String handlerUserId;
        private String processState;
        private String createAt;
        /**
         * Primitive int, so an absent value reads as 0, not null.
         */
        private int num;

        public String getAddress() {
            return address;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getHandlerUserId() {
            return handlerUserId;
        }

        public String getProcessState() {
            return processState;
        }

        public String getCreateAt() {
            return createAt;
        }

        public int getNum() {
            return num;
        }
    }

    public static class DeviceBaseInfoVOBean {
        private String id;
        private String deviceName;
        /**
         * Coordinates default to 0.0 when absent, which cannot be told apart from a real zero.
         */
        private double lat;
        private double lon;

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
