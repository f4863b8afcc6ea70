// Stand-in for the zhangke WebSocket library: where a dispatcher hands the connection events on to.
package com.zhangke.websocket.dispatcher;

import com.zhangke.websocket.response.ErrorResponse;

public interface ResponseDelivery {
    void onConnected();

    void onConnectFailed(Throwable cause);

    void onDisconnect();

    void onMessage(String message);

    void onSendDataError(ErrorResponse error);
}
