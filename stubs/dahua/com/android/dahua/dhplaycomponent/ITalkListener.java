// Stand-in for the Dahua play component (camera video SDK, not rebuilt): told how starting a talk goes.
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.TalkResultType;

public interface ITalkListener {
    void onTalkResult(int winIndex, TalkResultType eResultType, String value, int what);
}
