package com.valdario.firewall.bean;

/**
 * 异常累计上报记录
 */
public class ExceptionReportRecordListBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
