/*
 * Details of a host device: name, serial number, state, phone, address, area name, input time and
 * coordinates. It also has a subset list where each item pairs a type string with a total count.
 * The outer class and SubsetListBean both implement Serializable, so the whole object, list
 * included, can be serialized as long as the list implementation itself is serializable.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主机设备详情
 */
public class HostDeviceDetailsBean implements Serializable {
    private String name;
    private String serialNumber;
    private String state;
    private String phoneNumber;
    private String address;
    private String companyAreaName;
    private String inputTime;
    private double latitude;
    private double longitude;
    private List<SubsetListBean> subsetList;

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getState() {
        return state;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyAreaName() {
        return companyAreaName;
    }

    public String getInputTime() {
        return inputTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<SubsetListBean> getSubsetList() {
        return subsetList;
    }

    public static class SubsetListBean implements Serializable {
        private String type;
        private int total;

        public String getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }
    }
}
