/*
 * Serializable device details from a scan: id, IMEI, name, type, signal, status, a property
 * string, a breaker flag, a node count and a list of breaker nodes typed by
 * BreakerNodeListBean.DeviceBreakerNodesBean. Only imei has a setter, so it alone can be replaced
 * locally.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码得到的设备信息
 */
public class SweepDeviceBean implements Serializable {
    private String id;
    private String imei;
    private String name;
    private String deviceType;
    private String signal;
    private String status;
    private String property;
    private boolean disconnector;//是否断路器
    /**
     * Stored separately from deviceBreakerNodes and never compared with the list's size.
     */
    private int nodeNum;
    /**
     * Java serialization of this bean succeeds with a non-empty list only if the list and its
     * elements are themselves Serializable.
     */
    private List<BreakerNodeListBean.DeviceBreakerNodesBean> deviceBreakerNodes;

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSignal() {
        return signal;
    }

    public String getStatus() {
        return status;
    }

    public String getProperty() {
        return property;
    }

    public boolean isDisconnector() {
        return disconnector;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public List<BreakerNodeListBean.DeviceBreakerNodesBean> getDeviceBreakerNodes() {
        return deviceBreakerNodes;
    }
}
