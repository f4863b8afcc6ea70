/*
 * Holds timestamped reading series for one monitored device, with each metric kept as its own list
 * of MonitorChildBean points. The outer bean is a flat set of sixteen independent lists with
 * getters and setters, and they share no state. Nothing here orders, validates or links the points
 * across series. Only getTemperature guards against a null list, so every other getter can return
 * null when its series was never set.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonitorBean implements Serializable {
    /**
     * 温度
     */
    private List<MonitorChildBean> temperature;//温度
    /**
     * The numbered temperature series are stored and read apart from temperature, so setting one
     * never fills another.
     */
    private List<MonitorChildBean> temperature1;//温度
    private List<MonitorChildBean> temperature2;//温度
    private List<MonitorChildBean> temperature3;//温度
    private List<MonitorChildBean> temperature4;//温度
    private List<MonitorChildBean> sensitivity;//湿度
    /**
     * Phase fields start with a lowercase letter that stays lowercase in their accessors, so the
     * methods are spelled getaPhaseVoltage, setbPhaseCurrent and so on.
     */
    private List<MonitorChildBean> aPhaseVoltage;//A相电压
    private List<MonitorChildBean> bPhaseVoltage;//B相电压
    private List<MonitorChildBean> cPhaseVoltage;//C相电压
    private List<MonitorChildBean> aPhaseCurrent;//A相电流
    private List<MonitorChildBean> bPhaseCurrent;//B相电流
    private List<MonitorChildBean> cPhaseCurrent;//C相电流
    private List<MonitorChildBean> aPhasePower;//A相功率
    private List<MonitorChildBean> bPhasePower;//B相功率
    private List<MonitorChildBean> cPhasePower;//C相功率
    private List<MonitorChildBean> leakageCurrent;//漏电流

    /**
     * A null series yields a fresh empty ArrayList that is created on each call and never stored,
     * so items added to it are lost unless they are passed back through setTemperature. A list
     * that was set is returned itself, so changes made to it show in the bean.
     */
    public List<MonitorChildBean> getTemperature() {
        return temperature == null ? new ArrayList<>() : temperature;
    }

    public void setTemperature(List<MonitorChildBean> temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns the stored list as is, including null when unset, so callers that iterate it must
     * check for null first.
     */
    public List<MonitorChildBean> getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(List<MonitorChildBean> sensitivity) {
        this.sensitivity = sensitivity;
    }

    public List<MonitorChildBean> getaPhaseVoltage() {
        return aPhaseVoltage;
    }

    public void setaPhaseVoltage(List<MonitorChildBean> aPhaseVoltage) {
        this.aPhaseVoltage = aPhaseVoltage;
    }


    public List<MonitorChildBean> getaPhaseCurrent() {
        return aPhaseCurrent;
    }

    public void setaPhaseCurrent(List<MonitorChildBean> aPhaseCurrent) {
        this.aPhaseCurrent = aPhaseCurrent;
    }

    public List<MonitorChildBean> getbPhaseCurrent() {
        return bPhaseCurrent;
    }

    public void setbPhaseCurrent(List<MonitorChildBean> bPhaseCurrent) {
        this.bPhaseCurrent = bPhaseCurrent;
    }

    public List<MonitorChildBean> getbPhaseVoltage() {
        return bPhaseVoltage;
    }

    public void setbPhaseVoltage(List<MonitorChildBean> bPhaseVoltage) {
        this.bPhaseVoltage = bPhaseVoltage;
    }

    public List<MonitorChildBean> getcPhaseCurrent() {
        return cPhaseCurrent;
    }

    public void setcPhaseCurrent(List<MonitorChildBean> cPhaseCurrent) {
        this.cPhaseCurrent = cPhaseCurrent;
    }

    public List<MonitorChildBean> getcPhasePower() {
        return cPhasePower;
    }

    public void setcPhasePower(List<MonitorChildBean> cPhasePower) {
        this.cPhasePower = cPhasePower;
    }

    public List<MonitorChildBean> getTemperature4() {
        return temperature4;
    }

    public void setTemperature4(List<MonitorChildBean> temperature4) {
        this.temperature4 = temperature4;
    }

    public List<MonitorChildBean> getcPhaseVoltage() {
        return cPhaseVoltage;
    }

    public void setcPhaseVoltage(List<MonitorChildBean> cPhaseVoltage) {
        this.cPhaseVoltage = cPhaseVoltage;
    }

    public List<MonitorChildBean> getbPhasePower() {
        return bPhasePower;
    }

    public void setbPhasePower(List<MonitorChildBean> bPhasePower) {
        this.bPhasePower = bPhasePower;
    }

    public List<MonitorChildBean> getaPhasePower() {
        return aPhasePower;
    }

    public void setaPhasePower(List<MonitorChildBean> aPhasePower) {
        this.aPhasePower = aPhasePower;
    }

    public List<MonitorChildBean> getTemperature3() {
        return temperature3;
    }

    public void setTemperature3(List<MonitorChildBean> temperature3) {
        this.temperature3 = temperature3;
    }

    public List<MonitorChildBean> getTemperature2() {
        return temperature2;
    }

    public void setTemperature2(List<MonitorChildBean> temperature2) {
        this.temperature2 = temperature2;
    }

    public List<MonitorChildBean> getTemperature1() {
        return temperature1;
    }

    public void setTemperature1(List<MonitorChildBean> temperature1) {
        this.temperature1 = temperature1;
    }

    public List<MonitorChildBean> getLeakageCurrent() {
        return leakageCurrent;
    }

    public void setLeakageCurrent(List<MonitorChildBean> leakageCurrent) {
        this.leakageCurrent = leakageCurrent;
    }

    /**
     * One reading in a series. value defaults to 0.0 when never set, so a point built without
     * setValue reads as a zero reading.
     */
    public static class MonitorChildBean implements Serializable {
        /**
         * Kept as unparsed text with no format enforced, so sorting or comparing points by time
         * needs parsing by the caller.
         */
        private String datetime;

        private double value;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
