// Stand-in for the Dahua play component (camera video SDK, not rebuilt): what identifies a LeChange real-time stream,
// taken and not kept: there is no stream source here.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class LCRTCameraParam {
    public void setToken(String token) {
    }

    public void setBateMode(int bateMode) {
    }

    public void setChannelID(int channelID) {
    }

    public void setDeviceID(String deviceID) {
    }

    public void setEncryptKey(String encryptKey) {
    }
}
