// Stand-in for the JPush SDK (push service, not rebuilt): receives a wake-up broadcast and reports its
// wake type (int extra "type") to onWake(Context, int), which by default calls onWake(int).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra("type", 0));
    }

    public void onWake(int wakeType) {
    }

    public void onWake(Context context, int wakeType) {
        onWake(wakeType);
    }
}
