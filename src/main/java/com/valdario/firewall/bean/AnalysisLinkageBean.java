/*
 * Carries linkage statistics as a list of content-and-count pairs; both levels implement
 * Serializable.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据分析-联动统计
 */
public class AnalysisLinkageBean implements Serializable {
    private List<AlarmDistributionBean> alarmDistribution;

    public List<AlarmDistributionBean> getAlarmDistribution() {
        return alarmDistribution;
    }

    public static class AlarmDistributionBean implements Serializable {
        private String content;
        /**
         * An int, so an entry with no count reads as 0.
         */
        private int count;

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }
    }
}
