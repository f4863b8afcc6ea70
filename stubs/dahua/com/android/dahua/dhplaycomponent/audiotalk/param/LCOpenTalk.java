// Stand-in for the Dahua play component (camera video SDK, not rebuilt): a talk with a device, made from its parameters.
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam;

public class LCOpenTalk {
    public LCOpenTalk(LCOpenTalkParam param) {
    }
}
