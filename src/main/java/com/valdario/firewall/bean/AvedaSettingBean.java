/*
 * Carries settings as text, keyed by id and imei: a radar switch with its dates and type, a
 * sensitivity, a start and end time, and thresholds for leakage current, temperature, overcurrent,
 * high and low pressure, phase loss, hydraulic pressure and water level. Most thresholds come as a
 * group of a current value, a value with the suffix New and a value with the suffix Type.
 * Hydraulic pressure and water level have only a high value, a low value and one shared type.
 * Every field is a String with no parsing or range checks, so numbers and times must be converted
 * by whoever reads them. Ten getters turn a null field into an empty string, and the rest return
 * null for anything never set.
 */
package com.valdario.firewall.bean;

public class AvedaSettingBean {

    /**
     * The radar fields are radarEnable, radarEnableNew, radarEnableType and the two dates
     * radarEnableDate and radarEnableDateNew; all five getters return an empty string instead of
     * null.
     */
    private String radarEnableDate; //启用微波雷达
    private String radarEnableDateNew; //启用微波雷达
    private String radarEnableType; //启用微波雷达
    private String radarEnableNew; //启用微波雷达
    private String radarEnable;
    /**
     * sensitivityNew falls back to an empty string in its getter; the sensitivity field declared
     * further down does not.
     */
    private String sensitivityNew; //灵敏度
    /**
     * startTime and endTime, like startTimeNew and endTimeNew, fall back to an empty string, so a
     * caller can test for an unset time with isEmpty() without a null check.
     */
    private String startTime;
    private String endTime;
    /**
     * id and imei are stored and returned as given, so either may be null.
     */
    private String id;
    private String imei;
    /**
     * Threshold fields have no null fallback, so getLeakageCurrent().trim() on a fresh bean throws
     * NullPointerException; check for null before trimming or parsing any of them.
     */
    private String leakageCurrent;
    private String leakageCurrentNew;
    private String leakageCurrentType;
    private String temperature;
    private String temperatureNew;
    private String temperatureType;
    private String overcurrent;
    private String overcurrentNew;
    private String overcurrentType;
    private String highPressure;
    private String highPressureNew;
    private String highPressureType;
    private String lackOfPhase;
    private String lackOfPhaseNew;
    private String lackOfPhaseType;
    private String lowPressure;
    private String lowPressureNew;
    private String lowPressureType;
    /**
     * Hydraulic pressure and water level each hold a high and a low bound that share one Type
     * field and have no New counterpart.
     */
    private String highHydraulicPressure;
    private String lowHydraulicPressure;
    private String hydraulicPressureType;
    private String highWaterLevel;
    private String lowWaterLevel;
    private String waterLevelType;
    private String sensitivity;
    private String startTimeNew; //开始时间
    private String endTimeNew; //结束时间


    /**
     * Returns an empty string rather than null, so callers may compare or concatenate the result
     * directly.
     */
    public String getRadarEnableDate() {
        return radarEnableDate == null ? "" : radarEnableDate;
    }

    /**
     * Setters in this class store whatever they receive, including null or an empty string, with
     * no validation.
     */
    public void setRadarEnableDate(String radarEnableDate) {
        this.radarEnableDate = radarEnableDate;
    }

    public String getRadarEnableDateNew() {
        return radarEnableDateNew == null ? "" : radarEnableDateNew;
    }

    public void setRadarEnableDateNew(String radarEnableDateNew) {
        this.radarEnableDateNew = radarEnableDateNew;
    }

    public String getRadarEnableType() {
        return radarEnableType == null ? "" : radarEnableType;
    }

    public void setRadarEnableType(String radarEnableType) {
        this.radarEnableType = radarEnableType;
    }

    public String getRadarEnableNew() {
        return radarEnableNew == null ? "" : radarEnableNew;
    }

    public void setRadarEnableNew(String radarEnableNew) {
        this.radarEnableNew = radarEnableNew;
    }

    public String getSensitivityNew() {
        return sensitivityNew == null ? "" : sensitivityNew;
    }

    public void setSensitivityNew(String sensitivityNew) {
        this.sensitivityNew = sensitivityNew;
    }

    public String getStartTimeNew() {
        return startTimeNew == null ? "" : startTimeNew;
    }

    public void setStartTimeNew(String startTimeNew) {
        this.startTimeNew = startTimeNew;
    }

    public String getEndTimeNew() {
        return endTimeNew == null ? "" : endTimeNew;
    }

    public void setEndTimeNew(String endTimeNew) {
        this.endTimeNew = endTimeNew;
    }

    public String getRadarEnable() {
        return radarEnable == null ? "" : radarEnable;
    }

    public void setRadarEnable(String radarEnable) {
        this.radarEnable = radarEnable;
    }

    /**
     * No null fallback here: on a fresh bean this returns null while getSensitivityNew() returns
     * an empty string, so code that moves a value between the two must handle both.
     */
    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLeakageCurrent() {
        return leakageCurrent;
    }

    public void setLeakageCurrent(String leakageCurrent) {
        this.leakageCurrent = leakageCurrent;
    }

    public String getLeakageCurrentNew() {
        return leakageCurrentNew;
    }

    public void setLeakageCurrentNew(String leakageCurrentNew) {
        this.leakageCurrentNew = leakageCurrentNew;
    }

    public String getLeakageCurrentType() {
        return leakageCurrentType;
    }

    public void setLeakageCurrentType(String leakageCurrentType) {
        this.leakageCurrentType = leakageCurrentType;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureNew() {
        return temperatureNew;
    }

    public void setTemperatureNew(String temperatureNew) {
        this.temperatureNew = temperatureNew;
    }

    public String getTemperatureType() {
        return temperatureType;
    }

    public void setTemperatureType(String temperatureType) {
        this.temperatureType = temperatureType;
    }

    public String getOvercurrent() {
        return overcurrent;
    }

    public void setOvercurrent(String overcurrent) {
        this.overcurrent = overcurrent;
    }

    public String getOvercurrentNew() {
        return overcurrentNew;
    }

    public void setOvercurrentNew(String overcurrentNew) {
        this.overcurrentNew = overcurrentNew;
    }

    public String getOvercurrentType() {
        return overcurrentType;
    }

    public void setOvercurrentType(String overcurrentType) {
        this.overcurrentType = overcurrentType;
    }

    /**
     * highPressure and lowPressure, unlike the hydraulic pair, each carry their own New and Type
     * values.
     */
    public String getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(String highPressure) {
        this.highPressure = highPressure;
    }

    public String getHighPressureNew() {
        return highPressureNew;
    }

    public void setHighPressureNew(String highPressureNew) {
        this.highPressureNew = highPressureNew;
    }

    public String getHighPressureType() {
        return highPressureType;
    }

    public void setHighPressureType(String highPressureType) {
        this.highPressureType = highPressureType;
    }

    public String getLackOfPhase() {
        return lackOfPhase;
    }

    public void setLackOfPhase(String lackOfPhase) {
        this.lackOfPhase = lackOfPhase;
    }

    public String getLackOfPhaseNew() {
        return lackOfPhaseNew;
    }

    public void setLackOfPhaseNew(String lackOfPhaseNew) {
        this.lackOfPhaseNew = lackOfPhaseNew;
    }

    public String getLackOfPhaseType() {
        return lackOfPhaseType;
    }

    public void setLackOfPhaseType(String lackOfPhaseType) {
        this.lackOfPhaseType = lackOfPhaseType;
    }

    public String getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
    }

    public String getLowPressureNew() {
        return lowPressureNew;
    }

    public void setLowPressureNew(String lowPressureNew) {
        this.lowPressureNew = lowPressureNew;
    }

    public String getLowPressureType() {
        return lowPressureType;
    }

    public void setLowPressureType(String lowPressureType) {
        this.lowPressureType = lowPressureType;
    }

    public String getHighHydraulicPressure() {
        return highHydraulicPressure;
    }

    public void setHighHydraulicPressure(String highHydraulicPressure) {
        this.highHydraulicPressure = highHydraulicPressure;
    }

    public String getLowHydraulicPressure() {
        return lowHydraulicPressure;
    }

    public void setLowHydraulicPressure(String lowHydraulicPressure) {
        this.lowHydraulicPressure = lowHydraulicPressure;
    }

    public String getHydraulicPressureType() {
        return hydraulicPressureType;
    }

    public void setHydraulicPressureType(String hydraulicPressureType) {
        this.hydraulicPressureType = hydraulicPressureType;
    }

    public String getHighWaterLevel() {
        return highWaterLevel;
    }

    public void setHighWaterLevel(String highWaterLevel) {
        this.highWaterLevel = highWaterLevel;
    }

    public String getLowWaterLevel() {
        return lowWaterLevel;
    }

    public void setLowWaterLevel(String lowWaterLevel) {
        this.lowWaterLevel = lowWaterLevel;
    }

    public String getWaterLevelType() {
        return waterLevelType;
    }

    public void setWaterLevelType(String waterLevelType) {
        this.waterLevelType = waterLevelType;
    }


}
