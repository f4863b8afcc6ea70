/*
 * Forwards screen-on, screen-off and user-present (unlock) broadcasts to one listener: begin
 * stores the listener and registers a new receiver on the given context for those three actions.
 */
package com.valdario.firewall.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮屏、息屏、解锁
 */
public class ScreenListener {
    private final Context mContext;
    private ScreenStateListener mScreenStateListener;

    public ScreenListener(Context context) {
        mContext = context;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * 开始监听（注册屏幕状态广播）
     */
    public void begin(ScreenStateListener listener) {
        // Set before registering so the receiver never fires with a null listener.
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call registers another receiver, so calling begin twice delivers each event twice,
        // both times to the latest listener.
        mContext.registerReceiver(new ScreenBroadcastReceiver(), filter);
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }
}
