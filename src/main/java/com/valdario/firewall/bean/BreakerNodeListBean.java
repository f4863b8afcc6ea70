/*
 * Lists a breaker device's nodes together with a list of plain strings in addList. Each node has a
 * fixed id, code, name and status, while its switch status and new-node flag have setters, so code
 * can change them in place.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 断路器设备的节点列表
 */
public class BreakerNodeListBean {
    /**
     * Null when absent; the getter returns this list itself.
     */
    private List<String> addList;
    private List<DeviceBreakerNodesBean> deviceBreakerNodes;

    public List<String> getAddList() {
        return addList;
    }

    public List<DeviceBreakerNodesBean> getDeviceBreakerNodes() {
        return deviceBreakerNodes;
    }

    public static class DeviceBreakerNodesBean implements Serializable {
        private String id;
        private String nodeCode;
        private String nodeName;
        private String nodeStatus;
        /**
         * Changeable through setSwitchStatus; reads 0 until set.
         */
        private int switchStatus;
        private int statusHost;
        /**
         * Starts false unless set, either by filling or by setNewNode.
         */
        private boolean newNode;

        public String getId() {
            return id;
        }

        public String getNodeCode() {
            return nodeCode;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getNodeStatus() {
            return nodeStatus;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }

        public int getStatusHost() {
            return statusHost;
        }

        public boolean isNewNode() {
            return newNode;
        }

        public void setNewNode(boolean newNode) {
            this.newNode = newNode;
        }
    }
}
