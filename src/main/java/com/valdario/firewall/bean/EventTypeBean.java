/*
 * One selectable event cause: the name is fixed at construction, and the selection flag is toggled
 * through setSelect.
 */
package com.valdario.firewall.bean;

/**
 * 事件原因选项
 */
public class EventTypeBean {
    private String name;
    private boolean select;

    public EventTypeBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
