/*
 * Handles WebSocket events: logs connection success and failure, turns each incoming JSON message
 * into a HandleReceiveData object, and broadcasts it explicitly to HandlePushReceiver. Send errors
 * get a readable description before being passed on. onMessage reads the top-level type and copies
 * fields into the data object according to that type. It sends the broadcast only if every field
 * it reads is present, because any failure lands in the catch.
 */
package com.valdario.firewall.receiver;

import android.content.ComponentName;
import android.content.Intent;

import com.socks.library.KLog;
import com.valdario.firewall.base.AppApplication;
import com.zhangke.websocket.SimpleDispatcher;
import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

import org.json.JSONObject;

public class WebSocketRespCallback extends SimpleDispatcher {

    /**
     * Error codes handled by onSendDataError, alongside the literal codes 0, 1 and 2.
     */
    public static final int JSON_ERROR = 11;
    public static final int CODE_ERROR = 12;

    @Override
    public void onConnected(ResponseDelivery responseDelivery) {
        super.onConnected(responseDelivery);
        KLog.e("WebSocket连接成功");

    }


    @Override
    public void onConnectFailed(Throwable t, ResponseDelivery responseDelivery) {
        super.onConnectFailed(t, responseDelivery);
        KLog.e("WebSocket连接失败");
    }

    @Override
    public void onMessage(String msg, ResponseDelivery responseDelivery) {
        KLog.d("message: " + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);

            HandleReceiveData data = new HandleReceiveData();
            // Marks every message that arrives over this socket with channel value 2.
            data.setChannel(2);

            // getString throws when type is missing, which ends in the catch below with nothing
            // broadcast.
            String info_type = jsonObject.getString("type");
            data.setType(info_type);

            JSONObject jData = null;
            if (jsonObject.has("extraData")) {
                jData = jsonObject.getJSONObject("extraData");
                // Kept as a JSON string; for updateUserRole, refreshProject and anomaly it is
                // overwritten below with the whole message.
                data.setExtraData(jData.toString());
            }
            if ("alarm".equals(info_type)) {
                //预警信息
                int equipmentType=jsonObject.getInt("equipmentType");
                // Alarm reads equipmentType from the top level but these fields from extraData, so
                // an alarm without extraData fails and is caught below.
                data.setContent(jData.getString("content"));
                data.setEventId(jData.getString("eventId"));
                data.setIsPopup(jData.getInt("isPopup") + "");
                data.setTitle(jData.getString("title"));
                data.setEquipmentType(equipmentType);
            } else if ("updateUserRole".equals(info_type)||"refreshProject".equals(info_type)) {
                //用户权限发生变化
                data.setExtraData(jsonObject.toString());
            } else if ("fault".equals(info_type)) {
                //故障信息
                data.setContent(jsonObject.getString("content"));
                data.setEventId(jsonObject.getString("eventId"));
                data.setTitle(jsonObject.getString("title"));
            } else if ("risk".equals(info_type)) {
                //隐患信息
                data.setContent(jsonObject.getString("content"));
                data.setEventId(jsonObject.getString("eventId"));
                data.setTitle(jsonObject.getString("title"));
            } else if ("anomaly".equals(info_type)) {
                //异常信息
                data.setContent(jsonObject.getString("content"));
                data.setEventId(jsonObject.getString("eventId"));
                //1:人事,2:电感 3:天面
                if(jsonObject.getInt("eventType")==1){
                    data.setTitle("有人事件");
                }else if(jsonObject.getInt("eventType")==2){
                    data.setTitle("电感(含违规充电识别) 设备监测异常");
                }else {
                    data.setTitle("天面封堵异常");
                }
                // Any eventType other than 1 or 2 received the third title above; the raw value is
                // stored as well for choosing the screen later.
                data.setEventType(jsonObject.getInt("eventType"));
                data.setExtraData(jsonObject.toString());
            }

            //通知消息接收类处理
            Intent intent = new Intent();
            // Types not matched above are still broadcast, carrying only type, channel and any
            // extraData.
            intent.putExtra("handleReceiveData", data);
            intent.setAction("request.handlepush");
            // Setting the component makes this an explicit broadcast delivered only to
            // HandlePushReceiver in this package.
            intent.setComponent(new ComponentName("com.valdario.firewall", "com.valdario.firewall.receiver.HandlePushReceiver"));
            AppApplication.getContext().sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("Exception:" + e.getCause() + e.getMessage());
        }
    }

    @Override
    public void onSendDataError(ErrorResponse errorResponse, ResponseDelivery responseDelivery) {
        int errCode = errorResponse.getErrorCode();
        // Codes not listed keep whatever description the response already had; the error is
        // forwarded in every case.
        switch (errCode) {
            case 1:
                errorResponse.setDescription("未知错误");
                break;

            case JSON_ERROR:
                errorResponse.setDescription("数据格式异常");
                break;

            case CODE_ERROR:
                errorResponse.setDescription("响应码错误");
                break;

            case 2:
                errorResponse.setDescription("连接未初始化");
                break;

            case 0:
                errorResponse.setDescription("网络错误");
                break;

            default:
                break;
        }

        responseDelivery.onSendDataError(errorResponse);
    }
}
