/*
 * Carries one page of report records, each a report time and its telemetry text.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 上报记录分页列表
 */
public class AlarmReportRecordBean {
    /**
     * The total is held as a String, so callers must parse it before counting with it.
     */
    private String total;
    private List<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String reportTime;
        private String deviceTelemetryInfo;

        public String getReportTime() {
            return reportTime;
        }

        public String getDeviceTelemetryInfo() {
            return deviceTelemetryInfo;
        }
    }
}
