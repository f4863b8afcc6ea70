/*
 * Holds the access_token field parsed from the token response.
 */
package com.valdario.firewall.utils.dahua.bean;

/**
 * 乐橙开放平台 accessToken 应答
 */
public class AccessTokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
