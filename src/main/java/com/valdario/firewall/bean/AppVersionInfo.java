/*
 * Describes the newest app version: its number, name, update mode, package address and release
 * notes, the notes given both as one text and as a list of titled items.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 最新版本信息；updateMode 1、2、3 为三种更新方式
 */
public class AppVersionInfo {
    /**
     * An int that defaults to 0 when absent, kept apart from the display name in versionName.
     */
    private int number;
    private String versionName;
    private int updateMode;
    private String apkUrl;
    private String content;
    /**
     * Null when absent; each item has a title, a description and an image field.
     */
    private List<ContentListBean> contentList;

    public int getNumber() {
        return number;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getContent() {
        return content;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public static class ContentListBean {
        private String title;
        private String upDescribe;
        private String imge;

        public String getTitle() {
            return title;
        }

        public String getUpDescribe() {
            return upDescribe;
        }

        public String getImge() {
            return imge;
        }
    }
}
