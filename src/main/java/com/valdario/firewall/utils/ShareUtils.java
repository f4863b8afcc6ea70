/*
 * Static wrappers over the app's private "config" SharedPreferences, fetched from the application
 * context on every call; writes use apply, so they reach disk asynchronously but are visible to
 * later reads at once. Missing keys read as "", false, 0, 0L or 0.0 unless a default is given.
 */
package com.valdario.firewall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdario.firewall.base.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储（SharedPreferences）
 */
public class ShareUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return AppApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * 没有存值时返回""
     */
    public static String getString(String key) {
        String value = sp().getString(key, "");
        // Ensures callers never receive null.
        return value == null ? "" : value;
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getIBoolean(String key) {
        return getIBoolean(key, false);
    }

    public static boolean getIBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    /**
     * double 以其位模式存为 long，读取时不丢精度
     */
    public static void putDouble(String key, double value) {
        // Raw bits keep every double exactly, e.g. 0.1 survives a round trip, which storing it as
        // a float could not guarantee.
        sp().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static double getDouble(String key) {
        // The default is the bit pattern of 0.0, so a missing key reads as 0.0.
        return Double.longBitsToDouble(sp().getLong(key, Double.doubleToRawLongBits(0)));
    }

    /**
     * 列表以 json 存储
     */
    public static <T> void putDataList(String key, List<T> list) {
        // A null list is stored as "[]", so a later read returns an empty list instead of null.
        putString(key, new Gson().toJson(list == null ? new ArrayList<T>() : list));
    }

    public static List<String> getDataList(String key) {
        String json = getString(key);
        // An empty or absent value skips parsing, and a stored JSON null also ends as an empty
        // list.
        List<String> list = json.isEmpty() ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
