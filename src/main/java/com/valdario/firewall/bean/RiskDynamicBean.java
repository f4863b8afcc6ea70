/*
 * Extends BreakdownDynamicBean and adds only a title string.
 */
package com.valdario.firewall.bean;

/**
 * 隐患动态，与故障动态同一结构，另有标题
 */
public class RiskDynamicBean extends BreakdownDynamicBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
