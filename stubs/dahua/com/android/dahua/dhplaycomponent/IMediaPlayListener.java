// Stand-in for the Dahua play component (camera video SDK, not rebuilt): told how playing a window goes.
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public interface IMediaPlayListener {
    void onPlayeStatusCallback(int winIndex, PlayStatusType eStatus, int what);
}
