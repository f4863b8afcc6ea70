/*
 * People who can be notified, grouped by role. Each group has a role name, its users and a check
 * flag. Each user has an id, a real name, a role name and a check flag of its own. Group flags and
 * user flags are set separately, and nothing here keeps them in step.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 通知规则可选的人员，按角色分组
 */
public class RulePersonBean {
    private String roleName;
    private List<UserListBean> userList;
    private boolean check;

    public String getRoleName() {
        return roleName;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class UserListBean {
        private String id;
        private String realName;
        private String roleName;
        /**
         * Selection for one user, changed only through setCheck and separate from the group flag.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
