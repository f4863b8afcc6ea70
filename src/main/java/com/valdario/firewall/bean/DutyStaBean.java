/*
 * Carries attendance statistics nested two levels deep: a data bean with admin and operator
 * counts, a day and a list of per-user work records. Each user record holds name, avatar, date,
 * day, hours, average hours, start and end times and address, all as strings. No field at any
 * level has a setter.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 考勤统计
 */
public class DutyStaBean {
    /**
     * Null when absent, so reading any count needs a null check on this first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int countAdmin;
        private int countOperator;
        /**
         * Separate from the day field of each user record; nothing in the code ties the two
         * together.
         */
        private String day;
        private List<UserWorkInfosBean> userWorkInfos;

        public int getCountAdmin() {
            return countAdmin;
        }

        public int getCountOperator() {
            return countOperator;
        }

        public String getDay() {
            return day;
        }

        public List<UserWorkInfosBean> getUserWorkInfos() {
            return userWorkInfos;
        }

        public static class UserWorkInfosBean {
            private String userName;
            private String avatar;
            private String date;
            private String day;
            /**
             * Hours are strings, so callers parse them before any arithmetic.
             */
            private String hour;
            private String avgHour;
            private String beginAt;
            private String endAt;
            private String address;

            public String getUserName() {
                return userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDate() {
                return date;
            }

            public String getDay() {
                return day;
            }

            public String getHour() {
                return hour;
            }

            public String getAvgHour() {
                return avgHour;
            }

            public String getBeginAt() {
                return beginAt;
            }

            public String getEndAt() {
                return endAt;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
