/*
 * One chart item. content is set by the constructor, and count starts at 0 with no setter in this
 * class.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 统计图表中的一项
 */
public class StaChartDataListBean implements Serializable {
    private String content;
    private int count;

    public StaChartDataListBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
