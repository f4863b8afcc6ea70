// Stand-in for the Dahua play component (camera video SDK, not rebuilt): a video source that a play window can show.
package com.android.dahua.dhplaycomponent.camera.inner;

public abstract class Camera {
}
