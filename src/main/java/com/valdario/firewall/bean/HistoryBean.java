/*
 * One saved search entry holding only its search text, read-only.
 */
package com.valdario.firewall.bean;

/**
 * 搜索历史
 */
public class HistoryBean {
    private String searchContent;

    public String getSearchContent() {
        return searchContent;
    }
}
