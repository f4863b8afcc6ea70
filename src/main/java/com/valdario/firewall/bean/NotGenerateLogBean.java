/*
 * Holds a list of log records, each with a creation time and an alarm reason, both kept as text.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 未生成记录的上报日志
 */
public class NotGenerateLogBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Records are kept in the order they were stored; nothing here sorts them by time.
     */
    public static class RecordsBean {
        private String createTime;
        private String alarmReason;

        public String getCreateTime() {
            return createTime;
        }

        public String getAlarmReason() {
            return alarmReason;
        }
    }
}
