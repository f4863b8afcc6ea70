// Stand-in for KLog (com.socks.library): static log calls handed on to android.util.Log,
// tagged with the calling class; json() prints the document indented.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KLog {

    private KLog() {
    }

    public static void v(Object msg) {
        Log.v(tag(), String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(tag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(tag(), String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        String text = json;
        try {
            String s = json == null ? "" : json.trim();
            if (s.startsWith("{")) {
                text = new JSONObject(s).toString(4);
            } else if (s.startsWith("[")) {
                text = new JSONArray(s).toString(4);
            }
        } catch (Exception ignored) {
            // 不是合法 JSON，原样输出
        }
        Log.d(tag(), String.valueOf(text));
    }

    /**
     * Only the simple class name is used, and the caller's file, line and method header that KLog
     * prints is left out.
     */
    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            String name = trace[2].getClassName();
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return "KLog";
    }
}
