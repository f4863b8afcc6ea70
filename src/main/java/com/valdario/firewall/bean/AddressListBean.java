/*
 * Holds one page of site records. records is null when the source omits it.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 场所/子节点分页列表
 */
public class AddressListBean {
    /**
     * Can be null as well as empty, so callers handle both.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable, so a single record can travel in an Intent or Bundle. Only id and select have
     * setters; every other field has only a getter.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String type;
        private String addressName;
        private String addressDetailed;
        private String addressStatus;
        private String identify;
        private String companyAreaName;
        private int nodeCount;
        private int count;
        private int deviceCount;
        /**
         * A double here, unlike the int distance in AddressBean.
         */
        private double distance;
        private double lat;
        private double lon;
        /**
         * A local selection flag, false by default. Its getter is named getSelect, not isSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressDetailed() {
            return addressDetailed;
        }

        public String getAddressStatus() {
            return addressStatus;
        }

        public String getIdentify() {
            return identify;
        }

        public String getCompanyAreaName() {
            return companyAreaName;
        }

        public int getNodeCount() {
            return nodeCount;
        }

        public int getCount() {
            return count;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public double getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
