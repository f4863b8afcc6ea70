/*
 * Answers role questions from the roleCode string stored through ShareUtils. Each no-argument
 * check reads the stored value and delegates to the overload, which can also test any given code.
 * A code matches a role only if it equals an entry of that role's list exactly, because
 * List.contains uses equals, so case and spacing must agree.
 */
package com.valdario.firewall.utils;

import java.util.Arrays;
import java.util.List;

/**
 * 角色判断。角色取自本地保存的 roleCode（登录、切换项目时由 getRoleByProject 写入），
 * 后台返回角色编码或角色名称，两者都认
 */
public class YJRoleUtils {
    /**
     * 超级管理员
     */
    private static final List<String> SUPER_ADMIN = Arrays.asList("superOwner", "超级管理员", "超级管理官");
    /**
     * 管理员（超级管理员移交后本地记为 owner）
     */
    private static final List<String> ADMIN = Arrays.asList("owner", "admin", "管理员");
    /**
     * 安全员
     */
    private static final List<String> SAFETY_OFFICER = Arrays.asList("safetyOfficer", "安全员");
    /**
     * 值班员
     */
    private static final List<String> OPERATOR = Arrays.asList("operator", "值班员");

    private static String roleCode() {
        return ShareUtils.getString("roleCode");
    }

    public static boolean isSuperAdmin() {
        return isSuperAdmin(roleCode());
    }

    public static boolean isSuperAdmin(String roleCode) {
        return SUPER_ADMIN.contains(roleCode);
    }

    public static boolean isAdmin() {
        return isAdmin(roleCode());
    }

    public static boolean isAdmin(String roleCode) {
        return ADMIN.contains(roleCode);
    }

    public static boolean isSafetyOfficer() {
        return isSafetyOfficer(roleCode());
    }

    public static boolean isSafetyOfficer(String roleCode) {
        return SAFETY_OFFICER.contains(roleCode);
    }

    public static boolean isOperator() {
        return isOperator(roleCode());
    }

    public static boolean isOperator(String roleCode) {
        return OPERATOR.contains(roleCode);
    }

    /**
     * 游客：不属于以上任何角色（如未加入项目时 roleCode 为空）
     */
    public static boolean isTourists() {
        String roleCode = roleCode();
        // Tourist means none of the four lists contains the code. This covers null, the empty
        // string and any unknown value.
        return !isSuperAdmin(roleCode) && !isAdmin(roleCode) && !isSafetyOfficer(roleCode) && !isOperator(roleCode);
    }
}
