// Stand-in for the Dahua play component (camera video SDK, not rebuilt): what identifies a talk (two-way audio) with a device.
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

public class LCOpenTalkParam {
    private String deviceID;
    private String token;
    private String encryptKey;
    private int channelID;

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }
}
