/*
 * Generic response envelope filled by JSON parsing; callers read the status code, either message
 * field and the typed result through getters only.
 */
package com.valdario.firewall.http;

/**
 * 接口统一返回结构：code 为状态码，message/msg 为提示信息，result 为数据
 */
public class EntityObject<T> {
    private int code;
    private String message;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
