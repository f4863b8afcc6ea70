// Stand-in for the Dahua play component (camera video SDK, not rebuilt): talk outcomes reported to ITalkListener.
package com.android.dahua.dhplaycomponent.common;

public enum TalkResultType {
    eTalkSuccess, eTalkFailed
}
