package com.valdario.firewall.bean;

/**
 * 异常累计上报记录，与异常规则操作记录同一结构（内容、时间）
 */
public class ExceptionReportRecordListBean extends ExceptionOperateRecordListBean {
}
