/*
 * Event naming the fragment to switch to, with an optional click position that the receiver can
 * read.
 */
package com.valdario.firewall.events;

public class HomeSwitchEvent {
    private String toWhichFragement;//需要跳转的fragment

    //点击位置
    private int clickPosition;

    /**
     * clickPosition keeps its default of 0 here, so receivers cannot tell this from an explicit
     * position 0.
     */
    public HomeSwitchEvent(String toWhichFragement){
        this.toWhichFragement = toWhichFragement;
    }

    public HomeSwitchEvent(String toWhichFragement, int clickPosition){
        this.toWhichFragement = toWhichFragement;
        this.clickPosition = clickPosition;
    }

    public String getToWhichFragement() {
        return toWhichFragement;
    }

    /**
     * Mutable after construction, so the fields can be changed after the event is built.
     */
    public void setToWhichFragement(String toWhichFragement) {
        this.toWhichFragement = toWhichFragement;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
