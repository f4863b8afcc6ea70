/*
 * Holds five int counters, each initialised to 0, with plain getters and setters. There is no
 * validation, so negative values are stored as given.
 */
package com.valdario.firewall.bean;

public class MicroDataBean {
    /**
     * The explicit "= 0" matches Java's default for int fields, so removing it would not change
     * any behaviour.
     */
    private int overvoltage = 0;
    private int undervoltage = 0;
    private int leakcurrent = 0;
    private int power = 0;
    private int overtemperature = 0;

    public int getOvervoltage() {
        return overvoltage;
    }

    public void setOvervoltage(int overvoltage) {
        this.overvoltage = overvoltage;
    }

    public int getUndervoltage() {
        return undervoltage;
    }

    public void setUndervoltage(int undervoltage) {
        this.undervoltage = undervoltage;
    }

    public int getLeakcurrent() {
        return leakcurrent;
    }

    public void setLeakcurrent(int leakcurrent) {
        this.leakcurrent = leakcurrent;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getOvertemperature() {
        return overtemperature;
    }

    public void setOvertemperature(int overtemperature) {
        this.overtemperature = overtemperature;
    }
}
