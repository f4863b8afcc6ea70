/*
 * Android service that owns one static WebSocketManager for the long connection: onCreate builds
 * it with a WebSocketRespCallback and connects, onDestroy disconnects and clears it. The static
 * reConnect and disConnect do nothing while the manager is null, so other code can call them
 * whether or not the service is alive.
 */
package com.valdario.firewall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.socks.library.KLog;
import com.valdario.firewall.http.Url;
import com.valdario.firewall.receiver.WebSocketRespCallback;
import com.valdario.firewall.utils.ShareUtils;
import com.zhangke.websocket.WebSocketManager;

/**
 * 长连接Service：连接 Url.WEBSOCKET_URL + 当前用户id，收到的消息交给 WebSocketRespCallback 解析并广播
 */
public class WebSocketMsgService extends Service {

    private static WebSocketManager sManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sManager = new WebSocketManager(new WebSocketRespCallback());
        reConnect();
    }

    @Override
    public void onDestroy() {
        disConnect();
        sManager = null;
        super.onDestroy();
    }

    /**
     * 连接（已连上同一地址时不动），用户切换后会连到新用户的地址
     */
    public static void reConnect() {
        if (sManager != null) {
            // Reads userId on every call, so calling again after a user switch targets the new
            // user's address.
            String url = Url.WEBSOCKET_URL + ShareUtils.getString("userId");
            KLog.d("WebSocket connect: " + url);
            sManager.connect(url);
        }
    }

    /**
     * 断开长连接
     */
    public static void disConnect() {
        if (sManager != null) {
            sManager.disConnect();
        }
    }
}
