/*
 * Carries a count together with a state id and a state label. Implementing Serializable lets
 * instances pass through standard Java serialization.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

public class EventCountBean implements Serializable {
    private int eventNum;
    /**
     * The id and the label are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    private String processStateId;
    private String processState;

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public String getProcessStateId() {
        return processStateId;
    }

    public void setProcessStateId(String processStateId) {
        this.processStateId = processStateId;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }
}
