// Stand-in for the Dahua play component (camera video SDK, not rebuilt): what identifies a LeChange real-time stream.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class LCRTCameraParam {
    String token;
    int bateMode;
    int channelID;
    String deviceID;
    String encryptKey;

    public void setToken(String token) {
        this.token = token;
    }

    public void setBateMode(int bateMode) {
        this.bateMode = bateMode;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }
}
