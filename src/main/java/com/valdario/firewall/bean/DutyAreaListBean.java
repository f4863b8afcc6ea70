/*
 * Holds one duty area as its id, name and an int count that reads 0 when absent.
 */
package com.valdario.firewall.bean;

/**
 * 责任区
 */
public class DutyAreaListBean {
    private String companyAreaId;
    private String companyAreaName;
    private int count;

    public String getCompanyAreaId() {
        return companyAreaId;
    }

    public String getCompanyAreaName() {
        return companyAreaName;
    }

    public int getCount() {
        return count;
    }
}
