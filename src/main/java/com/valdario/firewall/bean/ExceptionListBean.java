/*
 * One page of exception events; each record reuses ExceptionDetailsBean as is and adds no members
 * of its own.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 异常事件分页列表
 */
public class ExceptionListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends ExceptionDetailsBean {
    }
}
