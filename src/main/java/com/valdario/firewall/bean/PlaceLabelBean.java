/*
 * Page of place labels in which each Record is identified by its id alone. Both equals and
 * hashCode use only id, so two records with the same id but different names are equal.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 场所标签分页列表
 */
public class PlaceLabelBean {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record implements Serializable {
        private String id;
        private String labelName;
        private String labelContent;

        /**
         * Sets id and name only, leaving labelContent null.
         */
        public Record(String id, String labelName) {
            this.id = id;
            this.labelName = labelName;
        }

        public String getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelContent() {
            return labelContent;
        }

        @Override
        public boolean equals(Object o) {
            // 同一标签以 id 判断，用于回显已选标签
            if (this == o) return true;
            if (!(o instanceof Record)) return false;
            // A null id never matches, not even another record with a null id. Only the identity
            // check above makes such a record equal to itself.
            return id != null && id.equals(((Record) o).id);
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0. Records with equal ids hash alike, as hash-based collections
            // require.
            return id == null ? 0 : id.hashCode();
        }
    }
}
