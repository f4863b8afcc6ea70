/*
 * On each broadcast it reads whether the GPS provider is enabled and reports that to the listener.
 * A report is sent only when the state differs from the last reported one, except the first, which
 * is sent even if it matches the initial false. While no listener is set nothing is reported or
 * remembered, so the pending change is delivered once a listener is attached.
 */
package com.valdario.firewall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class GpsWorkReceiver extends BroadcastReceiver {
    /**
     * Last state actually reported; it starts false and only changes when a listener has been
     * called.
     */
    private boolean mLastState = false;
    private boolean mIsFirstReceive = true;

    public OnGpsWorkChangeListener onGpsWorkChangeListener;

    public void setGpsWorkChangeListener(OnGpsWorkChangeListener onGpsWorkChangeListener) {
        this.onGpsWorkChangeListener = onGpsWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The first report waits until a listener exists. Afterwards mLastState equals gps, so the
        // check below returns and the same state is not sent twice. For example, GPS on at the
        // first broadcast gives one netChange(true); a later broadcast with GPS off gives
        // netChange(false).
        if (mIsFirstReceive) {
            if (onGpsWorkChangeListener!=null) {
                mIsFirstReceive=false;
                onGpsWorkChangeListener.netChange(gps);
                mLastState = gps;
            }
        }
        if (gps == mLastState) {
            return;
        } else {
            // With no listener the new state is not stored, so the change stays pending and will
            // be reported once a listener is attached.
            if (onGpsWorkChangeListener!=null) {
                onGpsWorkChangeListener.netChange(gps);
                mLastState = gps;
            }
        }
    }

    public interface OnGpsWorkChangeListener {
        void netChange(boolean isWork);
    }
}
