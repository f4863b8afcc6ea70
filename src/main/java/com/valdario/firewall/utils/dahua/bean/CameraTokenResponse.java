/*
 * Holds the play token nested at data.token; getData returns null when the response has no data.
 */
package com.valdario.firewall.utils.dahua.bean;

/**
 * 摄像头播放 token 应答
 */
public class CameraTokenResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
