/*
 * Carries one page of device log entries, each an id, event, content and creation time held as
 * read-only strings.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 设备日志分页列表
 */
public class DeviceLogBean {
    /**
     * The getter returns this list itself, or null when none came.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String event;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getEvent() {
            return event;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
