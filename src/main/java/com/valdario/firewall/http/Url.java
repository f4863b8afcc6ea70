/*
 * Server base address, websocket address and endpoint paths.
 */
package com.valdario.firewall.http;

public class Url {

    /**
     * Mutable. getBaseUrl reads it at call time, but GET_SYSTEM_MSGS is built once at class load
     * and keeps the old value.
     */
    public static String BASE_URL = "https://api.example/bhall/";

    public static String WEBSOCKET_URL = "wss://api.example/pusherapp/app/websocket/";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /*
        网络访问路径
     */


    //获取系统消息
    public static String GET_SYSTEM_MSGS = BASE_URL + "api/v1/getSystemMsgs";


}
