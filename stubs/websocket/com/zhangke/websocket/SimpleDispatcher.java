// Stand-in for the zhangke WebSocket library: gets each connection event first; by default hands it on
// unchanged to the delivery. Subclasses override what they process.
package com.zhangke.websocket;

import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

public class SimpleDispatcher {

    public void onConnected(ResponseDelivery delivery) {
        delivery.onConnected();
    }

    public void onConnectFailed(Throwable cause, ResponseDelivery delivery) {
        delivery.onConnectFailed(cause);
    }

    public void onDisconnect(ResponseDelivery delivery) {
        delivery.onDisconnect();
    }

    public void onMessage(String message, ResponseDelivery delivery) {
        delivery.onMessage(message);
    }

    public void onSendDataError(ErrorResponse error, ResponseDelivery delivery) {
        delivery.onSendDataError(error);
    }
}
