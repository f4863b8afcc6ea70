/*
 * Bundles filter values for a map device query: a project id, device state and type strings, an
 * int level, per-project ProjectDataScopeBean entries and two lists of project ids. The outer
 * class and its nested class both implement Serializable, so the whole object can be serialized.
 * That works only if every List instance assigned to it is itself serializable, as ArrayList is.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.List;

public class MapDeviceParams implements Serializable {
    private String projectId;
    private String deviceState;
    private String deviceType;
    /**
     * level is an int, so it reads as 0 when not set.
     */
    private int level;
    /**
     * Each entry limits one project. Nothing here checks that its projectId matches the top-level
     * projectId or either id list.
     */
    private List<ProjectDataScopeBean> projectDataScope;
    /**
     * The two id lists are stored separately, and nothing prevents one id from appearing in both.
     */
    private List<String> superAdminProjectIds;
    private List<String> notSuperAdminProjectIds;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ProjectDataScopeBean> getProjectDataScope() {
        return projectDataScope;
    }

    public void setProjectDataScope(List<ProjectDataScopeBean> projectDataScope) {
        this.projectDataScope = projectDataScope;
    }

    public List<String> getSuperAdminProjectIds() {
        return superAdminProjectIds;
    }

    public void setSuperAdminProjectIds(List<String> superAdminProjectIds) {
        this.superAdminProjectIds = superAdminProjectIds;
    }

    public List<String> getNotSuperAdminProjectIds() {
        return notSuperAdminProjectIds;
    }

    public void setNotSuperAdminProjectIds(List<String> notSuperAdminProjectIds) {
        this.notSuperAdminProjectIds = notSuperAdminProjectIds;
    }

    /**
     * Must stay Serializable, because the outer class holds a list of these entries and
     * serializing the outer object serializes each entry.
     */
    public static class ProjectDataScopeBean implements Serializable {

        private String projectId;
        /**
         * The three lists are null until set, and their getters return them as stored.
         */
        private List<String> authCompanyAreaIds;
        private List<String> authDeviceTypeIds;
        private List<String> authAreaIds;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public List<String> getAuthCompanyAreaIds() {
            return authCompanyAreaIds;
        }

        public void setAuthCompanyAreaIds(List<String> authCompanyAreaIds) {
            this.authCompanyAreaIds = authCompanyAreaIds;
        }

        public List<String> getAuthDeviceTypeIds() {
            return authDeviceTypeIds;
        }

        public void setAuthDeviceTypeIds(List<String> authDeviceTypeIds) {
            this.authDeviceTypeIds = authDeviceTypeIds;
        }

        public List<String> getAuthAreaIds() {
            return authAreaIds;
        }

        public void setAuthAreaIds(List<String> authAreaIds) {
            this.authAreaIds = authAreaIds;
        }
    }
}
