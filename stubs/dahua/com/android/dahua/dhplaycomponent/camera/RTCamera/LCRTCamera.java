// Stand-in for the Dahua play component (camera video SDK, not rebuilt): a LeChange real-time stream of one device channel.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCRTCamera extends Camera {
    private final LCRTCameraParam param;

    public LCRTCamera(LCRTCameraParam param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return param.deviceID + "/" + param.channelID;
    }
}
