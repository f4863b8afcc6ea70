/*
 * Holds one statistics snapshot: five whole-number totals, a list of per-area alarm counts, a list
 * of per-type event figures, a list of content-and-count pairs and five lists of chart data. The
 * outer class and its three nested classes all implement Serializable, so a snapshot can be
 * written with Java serialization as long as every object actually stored in it is serializable
 * too. Nothing is computed here. Each getter returns exactly what its setter last stored, with
 * counts defaulting to 0 and lists and objects to null.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

public class DataAnalysisBean  implements Serializable {

    /**
     * The five totals are primitive ints, so a total never set reads as 0, the same as a real
     * zero.
     */
    private int nbDeviceCount;
    private int alarmSystemCount;
    private int subsetCount;
    private int areaCount;
    private int personCount;
    /**
     * List getters hand back the stored list itself, not a copy, and return null when nothing was
     * set, so check for null before iterating.
     */
    private List<AlarmAreaListBean> alarmAreaList;
    private List<EventDataListBean> eventDataList;
    private List<AlarmTimeListBean> alarmTimeList;
    /**
     * The two Fault lists sit beside alarmVerifyTimeProportion and alarmDeviceTypeProportion with
     * the same element type, kept as separate fields with their own getters and setters.
     */
    private List<StaChartDataListBean> alarmReasonProportion;
    private List<StaChartDataListBean> alarmVerifyTimeProportion;
    private List<StaChartDataListBean> alarmDeviceTypeProportion;
    private List<StaChartDataListBean> alarmVerifyTimeProportionFault;
    private List<StaChartDataListBean> alarmDeviceTypeProportionFault;

    public int getNbDeviceCount() {
        return nbDeviceCount;
    }

    public void setNbDeviceCount(int nbDeviceCount) {
        this.nbDeviceCount = nbDeviceCount;
    }

    public int getAlarmSystemCount() {
        return alarmSystemCount;
    }

    public void setAlarmSystemCount(int alarmSystemCount) {
        this.alarmSystemCount = alarmSystemCount;
    }

    public int getSubsetCount() {
        return subsetCount;
    }

    public void setSubsetCount(int subsetCount) {
        this.subsetCount = subsetCount;
    }

    public int getAreaCount() {
        return areaCount;
    }

    public void setAreaCount(int areaCount) {
        this.areaCount = areaCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public List<AlarmAreaListBean> getAlarmAreaList() {
        return alarmAreaList;
    }

    public void setAlarmAreaList(List<AlarmAreaListBean> alarmAreaList) {
        this.alarmAreaList = alarmAreaList;
    }

    public List<EventDataListBean> getEventDataList() {
        return eventDataList;
    }

    public void setEventDataList(List<EventDataListBean> eventDataList) {
        this.eventDataList = eventDataList;
    }

    public List<AlarmTimeListBean> getAlarmTimeList() {
        return alarmTimeList;
    }

    public void setAlarmTimeList(List<AlarmTimeListBean> alarmTimeList) {
        this.alarmTimeList = alarmTimeList;
    }

    public List<StaChartDataListBean> getAlarmReasonProportion() {
        return alarmReasonProportion;
    }

    public void setAlarmReasonProportion(List<StaChartDataListBean> alarmReasonProportion) {
        this.alarmReasonProportion = alarmReasonProportion;
    }

    public List<StaChartDataListBean> getAlarmVerifyTimeProportion() {
        return alarmVerifyTimeProportion;
    }

    public void setAlarmVerifyTimeProportion(List<StaChartDataListBean> alarmVerifyTimeProportion) {
        this.alarmVerifyTimeProportion = alarmVerifyTimeProportion;
    }

    public List<StaChartDataListBean> getAlarmDeviceTypeProportion() {
        return alarmDeviceTypeProportion;
    }

    public void setAlarmDeviceTypeProportion(List<StaChartDataListBean> alarmDeviceTypeProportion) {
        this.alarmDeviceTypeProportion = alarmDeviceTypeProportion;
    }

    public List<StaChartDataListBean> getAlarmVerifyTimeProportionFault() {
        return alarmVerifyTimeProportionFault;
    }

    public void setAlarmVerifyTimeProportionFault(List<StaChartDataListBean> alarmVerifyTimeProportionFault) {
        this.alarmVerifyTimeProportionFault = alarmVerifyTimeProportionFault;
    }

    public List<StaChartDataListBean> getAlarmDeviceTypeProportionFault() {
        return alarmDeviceTypeProportionFault;
    }

    public void setAlarmDeviceTypeProportionFault(List<StaChartDataListBean> alarmDeviceTypeProportionFault) {
        this.alarmDeviceTypeProportionFault = alarmDeviceTypeProportionFault;
    }

    /**
     * areaId is typed Object, so Java serialization of the whole snapshot fails with
     * NotSerializableException if the value stored there does not implement Serializable.
     */
    public static class AlarmAreaListBean  implements Serializable {

        private Object areaId;
        private String areaName;
        /**
         * alarmCount, faultCount and riskCount are Strings while eventTotal is an int, so summing
         * them needs Integer.parseInt first; nothing here ties eventTotal to the three counts.
         */
        private String alarmCount;
        private String faultCount;
        private String riskCount;
        private int eventTotal;

        /**
         * Returns whatever object was stored; callers must cast it to the type they expect, and a
         * wrong cast throws ClassCastException.
         */
        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(String alarmCount) {
            this.alarmCount = alarmCount;
        }

        public String getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(String faultCount) {
            this.faultCount = faultCount;
        }

        public String getRiskCount() {
            return riskCount;
        }

        public void setRiskCount(String riskCount) {
            this.riskCount = riskCount;
        }

        public int getEventTotal() {
            return eventTotal;
        }

        public void setEventTotal(int eventTotal) {
            this.eventTotal = eventTotal;
        }
    }

    /**
     * Mixes primitive and boxed numbers: eventCount and the three averages default to 0, while the
     * five comparison fields are Integer and stay null when never set.
     */
    public static class EventDataListBean  implements Serializable {

        private String type;
        private int eventCount;
        /**
         * verifyRate is the only floating-point field and is stored as given, with no rounding or
         * range check.
         */
        private double verifyRate;
        private int verifyTimeAvg;
        private int arriveTimeAvg;
        private int finishTimeAvg;
        /**
         * Assigning a null comparison value to an int unboxes it and throws NullPointerException,
         * for example int w = bean.getLastWeek() on a bean whose lastWeek was never set.
         */
        private Integer lastWeek;
        private Integer lastMonth;
        private Integer lastQuarter;
        private Integer lastYear;
        private Integer samePeriodLastYear;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getEventCount() {
            return eventCount;
        }

        public void setEventCount(int eventCount) {
            this.eventCount = eventCount;
        }

        public double getVerifyRate() {
            return verifyRate;
        }

        public void setVerifyRate(double verifyRate) {
            this.verifyRate = verifyRate;
        }

        public int getVerifyTimeAvg() {
            return verifyTimeAvg;
        }

        public void setVerifyTimeAvg(int verifyTimeAvg) {
            this.verifyTimeAvg = verifyTimeAvg;
        }

        public int getArriveTimeAvg() {
            return arriveTimeAvg;
        }

        public void setArriveTimeAvg(int arriveTimeAvg) {
            this.arriveTimeAvg = arriveTimeAvg;
        }

        public int getFinishTimeAvg() {
            return finishTimeAvg;
        }

        public void setFinishTimeAvg(int finishTimeAvg) {
            this.finishTimeAvg = finishTimeAvg;
        }

        /**
         * Returns the boxed value unchanged, so null here means the figure was never set, while 0
         * is a real zero.
         */
        public Integer getLastWeek() {
            return lastWeek;
        }

        public void setLastWeek(Integer lastWeek) {
            this.lastWeek = lastWeek;
        }

        public Integer getLastMonth() {
            return lastMonth;
        }

        public void setLastMonth(Integer lastMonth) {
            this.lastMonth = lastMonth;
        }

        public Integer getLastQuarter() {
            return lastQuarter;
        }

        public void setLastQuarter(Integer lastQuarter) {
            this.lastQuarter = lastQuarter;
        }

        public Integer getLastYear() {
            return lastYear;
        }

        public void setLastYear(Integer lastYear) {
            this.lastYear = lastYear;
        }

        public Integer getSamePeriodLastYear() {
            return samePeriodLastYear;
        }

        public void setSamePeriodLastYear(Integer samePeriodLastYear) {
            this.samePeriodLastYear = samePeriodLastYear;
        }
    }

    /**
     * A plain pair of a text label in content and an int count that starts at 0; no ordering or
     * uniqueness of labels is enforced.
     */
    public static class AlarmTimeListBean  implements Serializable {

        private String content;
        private int count;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
