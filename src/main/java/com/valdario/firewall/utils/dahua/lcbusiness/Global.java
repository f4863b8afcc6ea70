/*
 * Static store for session values: community code and name, user id, host, a token and an access
 * token, each read and written through a static getter and setter. Because every field and
 * accessor is static, the object built eagerly for getInstance holds no state of its own. A setter
 * call replaces the value for every caller in the class loader.
 */
package com.valdario.firewall.utils.dahua.lcbusiness;

public class Global {
    private static final Global ourInstance = new Global();

    public static Global getInstance() {
        return ourInstance;
    }

    private Global() {
    }

    private static String communityCode = "";
    private static String communityName = "";
    /**
     * Reads as -1 until setUserId runs. The string fields likewise start as empty strings, not
     * null.
     */
    private static int userId = -1;
    private static String host = "";
    private static String token = "";
    private static String accesslechangeToken = "";

    public static String getAccesslechangeToken() {
        return accesslechangeToken;
    }

    public static void setAccesslechangeToken(String accesslechangeToken) {
        Global.accesslechangeToken = accesslechangeToken;
    }

    public static String getCommunityCode() {
        return communityCode;
    }

    public static void setCommunityCode(String communityCode) {
        Global.communityCode = communityCode;
    }

    public static String getCommunityName() {
        return communityName;
    }

    public static void setCommunityName(String communityName) {
        Global.communityName = communityName;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        Global.userId = userId;
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        Global.host = host;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        Global.token = token;
    }


}
