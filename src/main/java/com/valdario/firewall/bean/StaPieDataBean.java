/*
 * Holds three lists of StaChartDataListBean entries for proportion charts, one list per grouping,
 * with plain getters and setters. Each getter returns the stored list itself, or null when the
 * field was never set.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

public class StaPieDataBean implements Serializable {
    /**
     * alarmTypeScale : []
     * confirmTimeScale : []
     * deviceTypeScale : []
     */

    private List<StaChartDataListBean> alarmTypeScale;
    /**
     * Kept separate from alarmTypeScale. The three lists share no entries and no totals.
     */
    private List<StaChartDataListBean> confirmTimeScale;
    private List<StaChartDataListBean> deviceTypeScale;

    public List<StaChartDataListBean> getAlarmTypeScale() {
        return alarmTypeScale;
    }

    public void setAlarmTypeScale(List<StaChartDataListBean> alarmTypeScale) {
        this.alarmTypeScale = alarmTypeScale;
    }

    public List<StaChartDataListBean> getConfirmTimeScale() {
        return confirmTimeScale;
    }

    public void setConfirmTimeScale(List<StaChartDataListBean> confirmTimeScale) {
        this.confirmTimeScale = confirmTimeScale;
    }

    public List<StaChartDataListBean> getDeviceTypeScale() {
        return deviceTypeScale;
    }

    public void setDeviceTypeScale(List<StaChartDataListBean> deviceTypeScale) {
        this.deviceTypeScale = deviceTypeScale;
    }
}
