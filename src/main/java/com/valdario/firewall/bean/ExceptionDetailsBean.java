/*
 * Holds the details of one anomaly record: identifiers, a count and cause, processing state and
 * person, location fields, time strings, company and type names, and a list of EmerContactBean
 * tenants. Every getter returns its stored field, except getAddressName and getParentAddressName,
 * which return "" in place of null. Numeric fields read as zero until set.
 */
package com.valdario.firewall.bean;

import java.util.List;

public class ExceptionDetailsBean {
    /**
     * id and deviceId are separate strings, and nothing here links them to imei.
     */
    private String id;

    private String deviceId;
    private String imei;
    /**
     * Stored as an int, so it reads as 0 when never set.
     */
    private int anomalyCount;//异常次数
    private String anomalyCause;
    /**
     * processAt and createTime are kept as strings, so no parsing or ordering of times happens
     * here.
     */
    private String processAt;

    /**
     * processState is an int here, while EventCountBean and EventPlaybackBean carry their process
     * state as a String, so values cannot be compared directly across these classes.
     */
    private int processState;
    private String processPerson;
    private String devicePlace;
    private String deviceAddress;
    /**
     * latlon is a single string kept apart from the addressLat and addressLon doubles. Nothing
     * keeps the two forms consistent.
     */
    private String latlon;
    private String createTime;
    private String feedback;
    private String eventType;
    private String companyName;//所属公司

    private String deviceTypeCode;
    private String deviceTypeName;//业务类型
    /**
     * Returned as stored and null if never set; the getter does not default it.
     */
    private List<EmerContactBean> tenants;

    /**
     * Primitive doubles read as 0.0 when unset, so a missing location looks like the point 0.0,
     * 0.0; callers cannot tell missing from zero.
     */
    private double addressLat;
    private double addressLon;
    /**
     * deviceFlag and addressStatus are ints with no meaning fixed by this class, and both read as
     * 0 when absent.
     */
    private int deviceFlag;
    private int addressStatus;
    private String addressId;
    private String addressName;
    private String parentAddressName;
    private String processPersonId;

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public double getAddressLon() {
        return addressLon;
    }

    public void setAddressLon(double addressLon) {
        this.addressLon = addressLon;
    }

    public int getDeviceFlag() {
        return deviceFlag;
    }

    public void setDeviceFlag(int deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        // Returns "" for null. For example, with parentAddressName unset and addressName "A",
        // getParentAddressName() + getAddressName() gives "A" rather than "nullA".
        return addressName==null?"":addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getParentAddressName() {
        return parentAddressName == null?"":parentAddressName;
    }

    public void setParentAddressName(String parentAddressName) {
        this.parentAddressName = parentAddressName;
    }

    public String getProcessPersonId() {
        return processPersonId;
    }

    public void setProcessPersonId(String processPersonId) {
        this.processPersonId = processPersonId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAnomalyCount() {
        return anomalyCount;
    }

    public void setAnomalyCount(int anomalyCount) {
        this.anomalyCount = anomalyCount;
    }


    public String getAnomalyCause() {
        return anomalyCause;
    }

    public void setAnomalyCause(String anomalyCause) {
        this.anomalyCause = anomalyCause;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProcessAt() {
        return processAt;
    }

    public void setProcessAt(String processAt) {
        this.processAt = processAt;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public String getProcessPerson() {
        return processPerson;
    }

    public void setProcessPerson(String processPerson) {
        this.processPerson = processPerson;
    }

    public String getDevicePlace() {
        return devicePlace;
    }

    public void setDevicePlace(String devicePlace) {
        this.devicePlace = devicePlace;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getLatlon() {
        return latlon;
    }

    public void setLatlon(String latlon) {
        this.latlon = latlon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }


    public List<EmerContactBean> getTenants() {
        return tenants;
    }

    public void setTenants(List<EmerContactBean> tenants) {
        this.tenants = tenants;
    }
}
