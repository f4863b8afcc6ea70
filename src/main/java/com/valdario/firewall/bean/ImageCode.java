/*
 * A captcha image kept as a string, paired with its uuid string.
 */
package com.valdario.firewall.bean;

/**
 * 图形验证码
 */
public class ImageCode {
    private String uuid;
    private String img;//base64 图片

    public String getUuid() {
        return uuid;
    }

    public String getImg() {
        return img;
    }
}
