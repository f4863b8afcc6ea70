/*
 * Carries the filter choices for device management: a brand id, a list position, feedback text, a
 * device type code and the chosen alarm reason ids. Nothing is validated; each field stays null,
 * or 0 for position, until its setter runs, so a receiver must allow for unset values.
 */
package com.valdario.firewall.events;

import java.util.List;

/**
 * Description:设备管理选择筛选
 */
public class EventManageFilterEvent {
    //选择的brandId
    private String brandId;
    //区域数组Position
    private int position;
    /**
     * Free text with no accompanying comment; it is stored and returned unchanged.
     */
    private String feedBackContent;

    //设备类型code
    private String deviceTypeCode;
    //选择的报警原因id
    private List<String> selectedAlarmReasonList;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public List<String> getSelectedAlarmReasonList() {
        return selectedAlarmReasonList;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setSelectedAlarmReasonList(List<String> selectedAlarmReasonList) {
        this.selectedAlarmReasonList = selectedAlarmReasonList;
    }
}
