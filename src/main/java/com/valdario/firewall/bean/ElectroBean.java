/*
 * Carries one page of electricity-use anomaly records, each an ExceptionDetailsBean with a device
 * name added.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 用电行为异常分页列表
 */
public class ElectroBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 与异常详情同一结构，另有设备名称
     */
    public static class RecordsBean extends ExceptionDetailsBean {
        /**
         * The only field this subclass adds.
         */
        private String deviceName;

        public String getDeviceName() {
            return deviceName;
        }
    }
}
