/*
 * Holds the data for a combined chart: a line chart with three separate series and one histogram
 * series, each a list of StaChartDataListBean entries. These classes only store and return the
 * lists. None is copied or defaulted, so any getter may return null, including getLineChart, which
 * must be checked before its series are read.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

public class StaChartMiddleBean implements Serializable {

    private LineChartBean lineChart;
    private List<StaChartDataListBean> histogram;

    public LineChartBean getLineChart() {
        return lineChart;
    }

    public void setLineChart(LineChartBean lineChart) {
        this.lineChart = lineChart;
    }

    public List<StaChartDataListBean> getHistogram() {
        return histogram;
    }

    public void setHistogram(List<StaChartDataListBean> histogram) {
        this.histogram = histogram;
    }

    /**
     * The three series are independent lists. Nothing checks that they match in length or order.
     */
    public static class LineChartBean implements Serializable {
        private List<StaChartDataListBean> faultLinChart;
        private List<StaChartDataListBean> alarmLinChart;
        private List<StaChartDataListBean> riskLinChart;

        public List<StaChartDataListBean> getAlarmLinChart() {
            return alarmLinChart;
        }

        public void setAlarmLinChart(List<StaChartDataListBean> alarmLinChart) {
            this.alarmLinChart = alarmLinChart;
        }

        public List<StaChartDataListBean> getFaultLinChart() {
            return faultLinChart;
        }

        public void setFaultLinChart(List<StaChartDataListBean> faultLinChart) {
            this.faultLinChart = faultLinChart;
        }

        public List<StaChartDataListBean> getRiskLinChart() {
            return riskLinChart;
        }

        public void setRiskLinChart(List<StaChartDataListBean> riskLinChart) {
            this.riskLinChart = riskLinChart;
        }
    }
}
