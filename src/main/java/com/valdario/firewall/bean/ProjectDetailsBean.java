/*
 * Project details in three layers. The top level holds the name, an int flag, one info block and a
 * list of places. The info block holds the date range, a total device count and entries for each
 * device type. Places and device entries carry a check flag that is set locally, apart from the
 * received data, so a selection can be marked on the same objects. Device entries also allow their
 * type and name to be rewritten.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsBean {
    private String projectName;
    private int myProject;//0：仅参与该项目
    private ProjectInfoBean projectInfo;
    private List<PlacesBean> places;

    public String getProjectName() {
        return projectName;
    }

    public int getMyProject() {
        return myProject;
    }

    public ProjectInfoBean getProjectInfo() {
        return projectInfo;
    }

    public List<PlacesBean> getPlaces() {
        return places;
    }

    public static class PlacesBean {
        private String id;
        private String name;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class ProjectInfoBean {
        /**
         * Both dates are strings; nothing here checks that beginAt comes before endAt.
         */
        private String beginAt;
        private String endAt;
        /**
         * Stored apart from deviceVOS, so it is not computed from, or checked against, the
         * per-type counts.
         */
        private int totalDevice;
        private List<DeviceVOSBean> deviceVOS;

        public String getBeginAt() {
            return beginAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public int getTotalDevice() {
            return totalDevice;
        }

        public List<DeviceVOSBean> getDeviceVOS() {
            return deviceVOS;
        }

        public static class DeviceVOSBean {
            private String deviceType;
            private String name;
            private int count;
            /**
             * Starts false and changes only through setCheck.
             */
            private boolean check;

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
