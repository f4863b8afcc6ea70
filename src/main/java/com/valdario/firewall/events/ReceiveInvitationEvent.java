/*
 * Holds the details of a received invitation, including its id, role, area, inviter and device
 * count. It is filled through setters after construction.
 */
package com.valdario.firewall.events;

public class ReceiveInvitationEvent {
    private String invitationId;//邀请ID
    private String roleName;//角色
    private String dutyArea;//区域
    private String invitor;//邀请人
    /**
     * Defaults to 0 when no setter is called.
     */
    private int deviceNum;//设备数量

    /**
     * The fields are left at their defaults, null for the strings and 0 for deviceNum, so every
     * value must come from the setters.
     */
    public ReceiveInvitationEvent() {
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDutyArea() {
        return dutyArea;
    }

    public void setDutyArea(String dutyArea) {
        this.dutyArea = dutyArea;
    }

    public String getInvitor() {
        return invitor;
    }

    public void setInvitor(String invitor) {
        this.invitor = invitor;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }
}
