/*
 * Rebuilds the current user from key-value storage in ShareUtils: getUser reads the stored id
 * first and returns null when it is empty, otherwise copies name, phone, token and role code into
 * a new SysUser.
 */
package com.valdario.firewall.db;

import android.text.TextUtils;

import com.valdario.firewall.db.room.SysUser;
import com.valdario.firewall.utils.ShareUtils;

/**
 * 当前登录用户与 token（登录时由 YJUtils.loginIn 保存，退出时清空）
 */
public class MemData {

    /**
     * @return 当前用户，未登录时为 null
     */
    public static SysUser getUser() {
        String userId = ShareUtils.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // A fresh SysUser is built on every call, so editing it changes nothing that is stored.
        SysUser user = new SysUser();
        user.id = userId;
        user.username = ShareUtils.getString("userName");
        user.realname = ShareUtils.getString("realName");
        user.phone = ShareUtils.getString("userPhone");
        user.token = getToken();
        user.roleCode = getRoleCode();
        return user;
    }

    public static String getToken() {
        return ShareUtils.getString("token");
    }

    public static String getRoleCode() {
        return ShareUtils.getString("roleCode");
    }
}
