/*
 * Encrypts request content with MySelfEDUtil using the class's fixed key and IV constants. Any
 * exception is printed and turns into a null result.
 */
package com.valdario.firewall.utils.encrypt;

import com.valdario.firewall.utils.MySelfEDUtil;

/**
 * 请求体加密（HttpCaller.PostAES）：AES/CBC，密钥与偏移量为下面的常量
 */
public class Cryptor {
    private static final String KEY = "REPLACE_WITH_KEY";
    private static final String IV = "REPLACE_WITH_KEY";

    public String encrypt(String content) {
        try {
            return MySelfEDUtil.encrypt(content, IV, KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
