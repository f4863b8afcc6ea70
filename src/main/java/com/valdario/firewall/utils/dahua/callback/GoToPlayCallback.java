/*
 * One-method listener through which a caller hands streamVID and channelBindType to whatever
 * implements gotoPlay.
 */
package com.valdario.firewall.utils.dahua.callback;

/**
 * 跳转到播放页面回调
 */
public interface GoToPlayCallback {

    void gotoPlay(int streamVID, int channelBindType);
}
