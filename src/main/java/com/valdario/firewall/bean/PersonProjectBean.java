/*
 * Page of member records in which a record of type 0 is a letter heading, not a person. The
 * two-argument constructor builds such rows from a name and a type. getName never returns null, so
 * heading rows and member rows can both be shown by name.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目成员分页列表；type 为 0 的条目是字母标题
 */
public class PersonProjectBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String avatar;
        private String role;
        private String state;
        private int type;

        /**
         * Sets only name and type, leaving id, phone, avatar, role and state null. For example,
         * new RecordsBean("A", 0) gives a heading row for the letter A.
         */
        public RecordsBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns "" for a null name, so string operations on the result need no null check.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public String getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        /**
         * type can be changed after construction, so a row can be switched between heading and
         * member.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
