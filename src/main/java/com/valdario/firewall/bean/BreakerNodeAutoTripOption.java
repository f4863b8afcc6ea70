/*
 * Pairs an option text, fixed at construction, with a checked flag that starts false and can be
 * toggled.
 */
package com.valdario.firewall.bean;

/**
 * 断路器节点自动脱扣设置中的一个选项
 */
public class BreakerNodeAutoTripOption {
    private String options;
    private boolean checked;

    public BreakerNodeAutoTripOption(String options) {
        this.options = options;
    }

    public String getOptions() {
        return options;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
