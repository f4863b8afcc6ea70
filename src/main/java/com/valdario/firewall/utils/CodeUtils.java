/*
 * Compares API status codes against the success value 200, accepting either an int or its string
 * form; a null string is simply unsuccessful.
 */
package com.valdario.firewall.utils;

/**
 * 接口返回码判断
 */
public class CodeUtils {
    /**
     * 成功码：后台约定 200 为请求成功（上传等接口直接与 200 比较，9004 为暂无数据，9999 为未到达现场）
     */
    public static final int SUCCESS = 200;

    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }

    public static boolean isSuccess(String code) {
        return String.valueOf(SUCCESS).equals(code);
    }
}
