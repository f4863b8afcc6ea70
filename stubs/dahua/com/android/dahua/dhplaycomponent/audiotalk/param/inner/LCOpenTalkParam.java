// Stand-in for the Dahua play component (camera video SDK, not rebuilt): what identifies a talk (two-way audio) with a
// device, taken and not kept: there is no device here.
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

public class LCOpenTalkParam {
    public void setDeviceID(String deviceID) {
    }

    public void setToken(String token) {
    }

    public void setEncryptKey(String encryptKey) {
    }

    public void setChannelID(int channelID) {
    }
}
