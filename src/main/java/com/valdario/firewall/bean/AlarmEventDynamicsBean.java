/*
 * Describes one entry in an event's dynamic timeline. It is Serializable together with both nested
 * types, so whole entries can be passed in Intents or Bundles. The node number gives the entry
 * type. Alongside it sit operator details, alarm, fire, fault and risk fields, three int status
 * values, images, related events and VmsLogsBean entries. Only VmsLogsBean offers setters; the
 * outer bean and RelatedInfoBean are read-only.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 事件动态中的一条记录；node 为动态节点类型
 */
public class AlarmEventDynamicsBean implements Serializable {
    private String dynamicId;
    /**
     * Primitive int, so a missing node reads as 0 rather than null.
     */
    private int node;
    private String content;
    private String createAt;
    private String iconFlag;
    private String roleCode;
    private String operatorName;
    private String operatorAvatar;
    private String deviceTelemetryInfo;
    private String description;
    private String replenish;
    private String alarmProcessState;
    private String alarmReason;
    private String alarmReplenish;
    private String fireContent;
    private String fireDynamicReason;
    private String fireReplenish;
    private String faultReason;
    private String riskId;
    /**
     * These status fields are ints as well, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int disposeStatus;
    private int ownerStatus;
    private int updateStatus;
    /**
     * The three lists may be null when absent, and their getters return them without copying.
     */
    private List<String> images;
    private List<RelatedInfoBean> relatedInfo;
    private List<VmsLogsBean> vmsLogs;

    public String getDynamicId() {
        return dynamicId;
    }

    public int getNode() {
        return node;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getIconFlag() {
        return iconFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorAvatar() {
        return operatorAvatar;
    }

    public String getDeviceTelemetryInfo() {
        return deviceTelemetryInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getReplenish() {
        return replenish;
    }

    public String getAlarmProcessState() {
        return alarmProcessState;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getAlarmReplenish() {
        return alarmReplenish;
    }

    public String getFireContent() {
        return fireContent;
    }

    public String getFireDynamicReason() {
        return fireDynamicReason;
    }

    public String getFireReplenish() {
        return fireReplenish;
    }

    public String getFaultReason() {
        return faultReason;
    }

    public String getRiskId() {
        return riskId;
    }

    public int getDisposeStatus() {
        return disposeStatus;
    }

    public int getOwnerStatus() {
        return ownerStatus;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public List<String> getImages() {
        return images;
    }

    public List<RelatedInfoBean> getRelatedInfo() {
        return relatedInfo;
    }

    public List<VmsLogsBean> getVmsLogs() {
        return vmsLogs;
    }

    /**
     * Must stay Serializable: relatedInfo is serialised with the outer bean, and a
     * non-serializable element would make Java serialisation throw NotSerializableException.
     */
    public static class RelatedInfoBean implements Serializable {
        private String eventId;
        private String alarmReason;
        private String reportTime;
        private String areaName;
        private String deviceTypeName;
        private String address;

        public String getEventId() {
            return eventId;
        }

        public String getAlarmReason() {
            return alarmReason;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Also Serializable for the same reason. It is the only nested type with setters, so its
     * entries can be built or edited in code.
     */
    public static class VmsLogsBean implements Serializable {
        private String realName;
        private String phone;
        private String vmsMsg;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getVmsMsg() {
            return vmsMsg;
        }

        public void setVmsMsg(String vmsMsg) {
            this.vmsMsg = vmsMsg;
        }
    }
}
