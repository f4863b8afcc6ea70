/*
 * Generic holder for a response's status code and its typed payload, read through two getters.
 */
package com.valdario.firewall.http;

/**
 * HttpCaller 请求的返回结构：code 为状态码，data 为数据
 */
public class DataResponse<T> {
    /**
     * code is a String, so callers compare it as text.
     */
    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
