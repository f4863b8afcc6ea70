// Stand-in for the Dahua play component (camera video SDK, not rebuilt): play states reported to IMediaPlayListener.
package com.android.dahua.dhplaycomponent.common;

public enum PlayStatusType {
    eStreamPlayed, ePlayFirstFrame, eNetworkaAbort, ePlayFailed
}
