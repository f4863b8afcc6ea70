/*
 * Notification rule settings: a default-rule flag and a list of custom rules. Each custom rule has
 * an id, an area name, text, an enable flag, the device type names it covers and a selection flag.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 通知规则
 */
public class NoticeRuleBean {
    /**
     * Held as a String rather than a boolean, so its values are text.
     */
    private String useDefault;
    private List<CustomListBean> customList;

    public String getUseDefault() {
        return useDefault;
    }

    public List<CustomListBean> getCustomList() {
        return customList;
    }

    public static class CustomListBean {
        private String id;
        private String areaName;
        private String context;
        private String enable;
        private List<String> deviceTypeNames;
        /**
         * Selection flag that can be changed only through setCheck. It has no getter in this class
         * and starts false.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getContext() {
            return context;
        }

        public String getEnable() {
            return enable;
        }

        public List<String> getDeviceTypeNames() {
            return deviceTypeNames;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
