/*
 * Listens for system network broadcasts and passes connectivity changes to one listener as a
 * connected or disconnected flag. Wi-Fi state changes are only logged. For connectivity changes,
 * onReceive reads the NetworkInfo extra and calls the listener. The owner must install that
 * listener through setNetWorkChangeListener before broadcasts arrive, because it is called without
 * a null check.
 */
package com.valdario.firewall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.socks.library.KLog;
import com.valdario.firewall.db.MemData;

public class NetWorkChangReceiver extends BroadcastReceiver {

    public OnNetWorkChangeListener onNetWorkChangeListener;

    public void setNetWorkChangeListener(OnNetWorkChangeListener netWorkChangeListener) {
        onNetWorkChangeListener = netWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.e("onReceive");
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is absent; the value is only logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            KLog.e("wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo parcelableExtra = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (parcelableExtra != null) {
                // A network counts as up only when it is both connected and available; any other
                // state, such as connecting or disconnected, reports false.
                if (NetworkInfo.State.CONNECTED == parcelableExtra.getState() && parcelableExtra.isAvailable()) {
                    if (parcelableExtra.getType() == ConnectivityManager.TYPE_WIFI || parcelableExtra.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // With no logged-in user, a Wi-Fi or mobile connection returns without
                        // calling the listener; other network types skip this check and still
                        // report true.
                        if (null == MemData.getUser()) {
                            return;
                        }
                        KLog.e(getConnectionType(parcelableExtra.getType()) + "连上");
                    }
                    onNetWorkChangeListener.netChange(true);
                } else {
                    KLog.e(getConnectionType(parcelableExtra.getType()) + "断开");
                    onNetWorkChangeListener.netChange(false);
                }
            }
        }
    }

    /**
     * Gives a label for log lines; types other than mobile and Wi-Fi give an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "移动网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }


    public interface OnNetWorkChangeListener {
        void netChange(boolean isConnect);
    }
}
