// Stand-in for the Dahua play component (camera video SDK, not rebuilt): a LeChange real-time stream of one device channel.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCRTCamera extends Camera {
    public LCRTCamera(LCRTCameraParam param) {
    }
}
