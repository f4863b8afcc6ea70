/*
 * Holds one dynamic entry of a fault: its text, time, icon flag, role, result, images and the
 * operator, whose only field is the real name.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 故障详情动态(旧接口)
 */
public class BreakdownDynamicBean {
    private String content;
    private String createAt;
    private String iconFlag;
    private String roleCode;
    private String processResult;
    /**
     * A list of image strings; the getter returns the list itself.
     */
    private List<String> images;
    /**
     * Null when absent, so reading the operator's name needs a null check first.
     */
    private OperatorBean operator;

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getIconFlag() {
        return iconFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getProcessResult() {
        return processResult;
    }

    public List<String> getImages() {
        return images;
    }

    public OperatorBean getOperator() {
        return operator;
    }

    public static class OperatorBean {
        private String realname;

        public String getRealname() {
            return realname;
        }
    }
}
