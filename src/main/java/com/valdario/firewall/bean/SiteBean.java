/*
 * Area entry with id, name, parent code and a checked flag. name and checked can be changed
 * locally, while id and parentCode stay as received.
 */
package com.valdario.firewall.bean;

/**
 * 区域
 */
public class SiteBean {
    private String id;
    private String name;
    /**
     * Refers to the parent area by code, not by object.
     */
    private String parentCode;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
