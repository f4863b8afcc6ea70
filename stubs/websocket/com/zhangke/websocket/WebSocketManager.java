// Stand-in for the zhangke WebSocket library: one WebSocket connection over OkHttp; its events go to the
// dispatcher on the main thread. It reconnects only when asked to (connect again).
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    private static final String TAG = "WebSocketManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final SimpleDispatcher dispatcher;
    private volatile WebSocket socket;
    private volatile boolean connected;
    private String url;

    /** End of the chain: nothing listens behind the dispatcher here, so outcomes are logged. */
    private final ResponseDelivery delivery = new ResponseDelivery() {
        @Override
        public void onConnected() {
            Log.d(TAG, "connected: " + url);
        }

        @Override
        public void onConnectFailed(Throwable cause) {
            Log.w(TAG, "connect failed: " + url, cause);
        }

        @Override
        public void onDisconnect() {
            Log.d(TAG, "disconnected: " + url);
        }

        @Override
        public void onMessage(String message) {
            Log.d(TAG, "message: " + message);
        }

        @Override
        public void onSendDataError(ErrorResponse error) {
            Log.w(TAG, "send failed: " + error.getErrorCode() + " " + error.getDescription());
        }
    };

    public WebSocketManager(SimpleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Opens a connection to url, closing any other first; does nothing while already connected to url. */
    public synchronized void connect(String url) {
        if (connected && url.equals(this.url)) {
            return;
        }
        disConnect();
        this.url = url;
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> dispatcher.onConnectFailed(e, delivery));
            return;
        }
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (webSocket == socket) {
                    connected = true;
                    MAIN.post(() -> dispatcher.onConnected(delivery));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket == socket) {
                    MAIN.post(() -> dispatcher.onMessage(text, delivery));
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket == socket) {
                    connected = false;
                    MAIN.post(() -> dispatcher.onDisconnect(delivery));
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket == socket) {
                    connected = false;
                    MAIN.post(() -> dispatcher.onConnectFailed(t, delivery));
                }
            }
        });
    }

    public synchronized void disConnect() {
        WebSocket old = socket;
        socket = null;
        connected = false;
        if (old != null) {
            old.close(1000, null);
        }
    }
}
