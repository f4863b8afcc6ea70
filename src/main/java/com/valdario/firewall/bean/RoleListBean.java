/*
 * Page of role records, each holding only an id and a role name. Unlike RoleBean, these records
 * have no check flag.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 角色分页列表
 */
public class RoleListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String roleName;

        public String getId() {
            return id;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
