/*
 * Paged list of products. total and pages describe the overall result and record holds the
 * entries. Each entry carries id, name, model, supplier and platform strings plus a select flag
 * that can be changed. Entries are Serializable, so they can be written out one at a time, with
 * the flag included.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一体化平台产品分页列表
 */
public class OneThsProductBean {
    /**
     * total and pages are stored as received; neither is derived from the other or from the size
     * of record.
     */
    private int total;
    private int pages;
    private List<RecordBean> record;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean implements Serializable {
        private String id;
        private String productName;
        private String productModel;
        private String productSupplier;
        private String agentPlatform;
        /**
         * Selection state that starts false. Only setSelect changes it.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductModel() {
            return productModel;
        }

        public String getProductSupplier() {
            return productSupplier;
        }

        public String getAgentPlatform() {
            return agentPlatform;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
