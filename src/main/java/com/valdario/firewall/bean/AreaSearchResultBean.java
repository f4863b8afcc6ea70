/*
 * Declares only the nested record type for area search results, a Serializable pair of area id and
 * store name.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 区域搜索结果(旧接口)
 */
public class AreaSearchResultBean {

    public static class RecordsBean implements Serializable {
        private String areaId;
        private String storeName;

        public String getAreaId() {
            return areaId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
