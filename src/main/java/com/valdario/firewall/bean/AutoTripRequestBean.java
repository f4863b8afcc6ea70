/*
 * Holds one on/off switch for each of thirteen trip conditions, such as short circuit, surge,
 * leakage and phase loss, in a mutable object read and written through plain getters and setters.
 * Every field is a primitive boolean, so a new instance starts with every condition false. There
 * is no way to tell a flag that was never set from one set to false.
 */
package com.valdario.firewall.bean;

/**
 * The thirteen flags match those of BreakerNodeSettingBean.DataBean.TripEnableBean name for name,
 * so values read there can be copied across one setter at a time.
 */
public class AutoTripRequestBean {
    private boolean shortCircuit;
    private boolean surge;
    private boolean overload;
    private boolean leakage;
    private boolean overCurrent;
    private boolean overVoltage;
    private boolean phaseLoss;
    private boolean strikeArc;
    private boolean underVoltage;
    private boolean temperature;
    private boolean unbalance;
    private boolean phaseDislocation;
    /**
     * Setters store the value as given and getters return it unchanged; no flag depends on
     * another, so they may be set in any order.
     */
    private boolean externalInput;

    public boolean isShortCircuit() {
        return shortCircuit;
    }

    public void setShortCircuit(boolean shortCircuit) {
        this.shortCircuit = shortCircuit;
    }

    public boolean isSurge() {
        return surge;
    }

    public void setSurge(boolean surge) {
        this.surge = surge;
    }

    public boolean isOverload() {
        return overload;
    }

    public void setOverload(boolean overload) {
        this.overload = overload;
    }

    public boolean isLeakage() {
        return leakage;
    }

    public void setLeakage(boolean leakage) {
        this.leakage = leakage;
    }

    public boolean isOverCurrent() {
        return overCurrent;
    }

    public void setOverCurrent(boolean overCurrent) {
        this.overCurrent = overCurrent;
    }

    public boolean isOverVoltage() {
        return overVoltage;
    }

    public void setOverVoltage(boolean overVoltage) {
        this.overVoltage = overVoltage;
    }

    public boolean isPhaseLoss() {
        return phaseLoss;
    }

    public void setPhaseLoss(boolean phaseLoss) {
        this.phaseLoss = phaseLoss;
    }

    public boolean isStrikeArc() {
        return strikeArc;
    }

    public void setStrikeArc(boolean strikeArc) {
        this.strikeArc = strikeArc;
    }

    public boolean isUnderVoltage() {
        return underVoltage;
    }

    public void setUnderVoltage(boolean underVoltage) {
        this.underVoltage = underVoltage;
    }

    public boolean isTemperature() {
        return temperature;
    }

    public void setTemperature(boolean temperature) {
        this.temperature = temperature;
    }

    public boolean isUnbalance() {
        return unbalance;
    }

    public void setUnbalance(boolean unbalance) {
        this.unbalance = unbalance;
    }

    public boolean isPhaseDislocation() {
        return phaseDislocation;
    }

    public void setPhaseDislocation(boolean phaseDislocation) {
        this.phaseDislocation = phaseDislocation;
    }

    public boolean isExternalInput() {
        return externalInput;
    }

    public void setExternalInput(boolean externalInput) {
        this.externalInput = externalInput;
    }
}
