/*
 * Models a reply made of a numeric code, a message, a local time and a data section, where the
 * data section pairs a set of trip switches with a set of electrical limits. The outer class,
 * DataBean, TripEnableBean and ElectricPropertiesBean nest as static classes, so each can be
 * created and filled on its own and then attached through setData, setTripEnable and
 * setElectricProperties. Reading a limit takes a chain such as
 * getData().getElectricProperties().getVoltageCeil(), and each link in that chain returns null
 * until its setter has run.
 */
package com.valdario.firewall.bean;

public class BreakerNodeSettingBean {

    /**
     * code is a primitive int, so an unset code reads as 0 and cannot be told apart from a code of
     * 0.
     */
    private int code;
    private String message;
    /**
     * localTime is kept as text and is never parsed here.
     */
    private String localTime;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the returned object show in this
     * reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds no values itself, only references to the two groups below; either may be null
     * independently of the other.
     */
    public static class DataBean {

        /**
         * Both references start null and their getters return them unchanged, so callers must
         * check each before reading flags or limits.
         */
        private TripEnableBean tripEnable;
        private ElectricPropertiesBean electricProperties;

        public TripEnableBean getTripEnable() {
            return tripEnable;
        }

        public void setTripEnable(TripEnableBean tripEnable) {
            this.tripEnable = tripEnable;
        }

        public ElectricPropertiesBean getElectricProperties() {
            return electricProperties;
        }

        public void setElectricProperties(ElectricPropertiesBean electricProperties) {
            this.electricProperties = electricProperties;
        }

        /**
         * Carries the same thirteen trip flags as AutoTripRequestBean, each defaulting to false,
         * so a fresh instance reports every trip condition as off.
         */
        public static class TripEnableBean {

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
            private boolean externalInput;

            /**
             * Each is getter returns its flag unchanged; the flags are independent, so enabling
             * one trip does not change any other.
             */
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

        /**
         * Six limits as doubles, each 0.0 until set; voltage is the only quantity with both a
         * floor and a ceiling, while leakage, power, temperature and current have a ceiling only.
         */
        public static class ElectricPropertiesBean {

            /**
             * Setters store any double, including negatives or NaN, with no check against each
             * other; for example setVoltageFloor(250) after setVoltageCeil(220) leaves both values
             * in place.
             */
            private double voltageCeil;
            private double voltageFloor;
            private double leakageCeil;
            private double powerCeil;
            private double temperatureCeil;
            private double currentCeil;

            public double getVoltageCeil() {
                return voltageCeil;
            }

            public void setVoltageCeil(double voltageCeil) {
                this.voltageCeil = voltageCeil;
            }

            public double getVoltageFloor() {
                return voltageFloor;
            }

            public void setVoltageFloor(double voltageFloor) {
                this.voltageFloor = voltageFloor;
            }

            public double getLeakageCeil() {
                return leakageCeil;
            }

            public void setLeakageCeil(double leakageCeil) {
                this.leakageCeil = leakageCeil;
            }

            public double getPowerCeil() {
                return powerCeil;
            }

            public void setPowerCeil(double powerCeil) {
                this.powerCeil = powerCeil;
            }

            public double getTemperatureCeil() {
                return temperatureCeil;
            }

            public void setTemperatureCeil(double temperatureCeil) {
                this.temperatureCeil = temperatureCeil;
            }

            public double getCurrentCeil() {
                return currentCeil;
            }

            public void setCurrentCeil(double currentCeil) {
                this.currentCeil = currentCeil;
            }
        }
    }
}
