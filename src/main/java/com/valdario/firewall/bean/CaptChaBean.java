/*
 * Holds one slider captcha's data as read-only values; blockY is an int, so it reads 0 when
 * absent.
 */
package com.valdario.firewall.bean;

/**
 * 滑块验证码：底图、滑块(base64)、滑块纵坐标与本次验证的 uuid
 */
public class CaptChaBean {
    private String uuid;
    private String canvasSrc;
    private String blockSrc;
    private int blockY;

    public String getUuid() {
        return uuid;
    }

    public String getCanvasSrc() {
        return canvasSrc;
    }

    public String getBlockSrc() {
        return blockSrc;
    }

    public int getBlockY() {
        return blockY;
    }
}
