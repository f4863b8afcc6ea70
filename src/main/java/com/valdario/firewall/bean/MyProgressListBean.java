/*
 * Groups project entries under one title; each nested entry carries only an id and a name.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 我的项目分组
 */
public class MyProgressListBean {
    private String title;
    private List<ProjectInfoVOSBean> projectInfoVOS;

    public String getTitle() {
        return title;
    }

    public List<ProjectInfoVOSBean> getProjectInfoVOS() {
        return projectInfoVOS;
    }

    /**
     * getProjectInfoVOS returns the field as held, so a group with no entries assigned gives null,
     * not an empty list.
     */
    public static class ProjectInfoVOSBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
