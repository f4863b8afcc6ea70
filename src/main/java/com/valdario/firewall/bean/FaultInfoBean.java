/*
 * Holds six string fields for one fault record, each with a plain getter and setter. Every value,
 * including beginAt, is kept as a string, so no parsing, checking or defaulting happens here, and
 * unset fields read as null.
 */
package com.valdario.firewall.bean;

public class FaultInfoBean {
    private String faultId;
    private String address;
    private String companyArea;
    private String faultType;
    /**
     * beginAt is plain text, so sorting records by it gives time order only if every value shares
     * one fixed-width format.
     */
    private String beginAt;
    private String deviceType;

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyArea() {
        return companyArea;
    }

    public void setCompanyArea(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public String getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
