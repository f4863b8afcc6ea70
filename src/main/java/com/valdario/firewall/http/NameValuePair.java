/*
 * Immutable name/value pair for request parameters; toString renders it as name=value using the
 * value's own toString, so a null value prints as "null".
 */
package com.valdario.firewall.http;

/**
 * 请求参数的键值对：GET/DELETE 时以 name=value 拼到地址上，POST 时写入 JSON
 */
public class NameValuePair {
    private final String name;
    private final Object value;

    public NameValuePair(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
