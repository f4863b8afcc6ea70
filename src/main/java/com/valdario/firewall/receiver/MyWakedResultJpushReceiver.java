package com.valdario.firewall.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

// Receives JPush wake-up results; no action is taken.
public class MyWakedResultJpushReceiver extends WakedResultReceiver {
    /**
     * Both overloads are overridden empty, so any wake type is ignored.
     */
    @Override
    public void onWake(int wakeType) {
    }

    @Override
    public void onWake(Context context, int wakeType) {

    }
}
