/*
 * A single exception rule operation record, made of text and a time; ExceptionReportRecordListBean
 * extends it to reuse both fields.
 */
package com.valdario.firewall.bean;

/**
 * 异常规则操作记录
 */
public class ExceptionOperateRecordListBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
