/*
 * Helps keep the app running in the background by checking and requesting exemption from battery
 * optimizations, and identifies the device maker by matching Build.BRAND against known names.
 */
package com.valdario.firewall.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 电池优化白名单（保活）及手机厂商判断
 */
public class FcfrtAppBhUtils {

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Activity.POWER_SERVICE);
        // A null PowerManager is reported as not ignoring optimizations.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    /**
     * 申请加入电池优化白名单
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        // Starting the request screen can throw when no activity handles it, so failures are
        // caught and only logged.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isBrand(String... brands) {
        // Lowercases the brand so matching ignores case, e.g. "HUAWEI" matches "huawei"; a null
        // brand becomes "" and matches nothing.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String b : brands) {
            if (brand.equals(b)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        // Honor devices count as Huawei.
        return isBrand("huawei", "honor");
    }

    public static boolean isXiaomi() {
        // Redmi devices count as Xiaomi.
        return isBrand("xiaomi", "redmi");
    }

    public static boolean isOPPO() {
        return isBrand("oppo");
    }

    public static boolean isVIVO() {
        return isBrand("vivo");
    }

    public static boolean isSamsung() {
        return isBrand("samsung");
    }
}
