/*
 * One feedback category: its text and a checked flag, both settable so a selection list can toggle
 * items in place.
 */
package com.valdario.firewall.bean;

/**
 * 意见反馈类型
 */
public class IdeaFbBean {
    private String content;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
