/*
 * Result of a login: the token, role code, project id and name, and a watermark status. The user's
 * info is nested as UserInfoBean with id, username, real name, place, phone, avatar and status.
 * Nothing here has a setter. userInfo is null when unset, so callers check it before reading user
 * fields.
 */
package com.valdario.firewall.bean;

/**
 * 登录结果
 */
public class LoginBean {
    private String token;
    private String roleCode;
    private String projectId;
    private String projectName;
    /**
     * watermarkStatus, like status in UserInfoBean, is an int, so an absent value reads as 0.
     */
    private int watermarkStatus;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getWatermarkStatus() {
        return watermarkStatus;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String id;
        private String username;
        private String realname;
        private String placeName;
        private String phone;
        private String avatar;
        private int status;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getRealname() {
            return realname;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }
    }
}
