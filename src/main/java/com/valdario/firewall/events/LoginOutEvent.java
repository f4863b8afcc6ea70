/*
 * Carries the details of leaving a project: a reason, the project's id and name, and the id of
 * another project to link instead. Every field is a String that stays null until set.
 */
package com.valdario.firewall.events;

public class LoginOutEvent {

     /**
      * Free text stored as given; no values are checked.
      */
     private String changeReason;

     private String projectId;//项目ID
     private String replaceProjectId;//离开项目需要关联的其他项目
     private String projectName;

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getReplaceProjectId() {
        return replaceProjectId;
    }

    public void setReplaceProjectId(String replaceProjectId) {
        this.replaceProjectId = replaceProjectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
