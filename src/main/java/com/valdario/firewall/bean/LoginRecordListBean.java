package com.valdario.firewall.bean;

/**
 * 登录记录，与异常规则操作记录同一结构（内容、时间）
 */
public class LoginRecordListBean extends ExceptionOperateRecordListBean {
}
