/*
 * Carries one page of device history events, each with id, type, content and creation time as
 * read-only strings.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 设备历史事件分页列表
 */
public class DevHistoryBean {
    /**
     * The getter returns this list itself, or null when no records came.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String type;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
