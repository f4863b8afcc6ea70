/*
 * One selectable duration option whose text is fixed at construction, while its checked flag is
 * toggled as the user picks.
 */
package com.valdario.firewall.bean;

/**
 * 异常规则可选的时长
 */
public class TimeSelectBean {
    private String time;
    private boolean checked;

    public TimeSelectBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
