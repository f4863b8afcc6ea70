/*
 * Static helpers for opening the dialer, regex checks on phone numbers, passwords and digit
 * strings, reading the wlan0 MAC address and building a Gson with a fixed date format. Every regex
 * check goes through matches, which returns false for null input.
 */
package com.valdario.firewall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 拨号、格式校验等
 */
public class Utils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity Context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 手机号，同 YJUtils.filterPhone
     */
    public static boolean filterPhone(String phone) {
        return YJUtils.filterPhone(phone);
    }

    /**
     * 固定电话（带“-”）：区号 3-4 位 + 号码 7-8 位，如 0571-88888888
     */
    public static boolean filterLandlinePhone(String phone) {
        return matches("^0\\d{2,3}-\\d{7,8}$", phone);
    }

    /**
     * 固定电话（不带“-”），如 057188888888
     */
    public static boolean filterLandlinePhones(String phone) {
        return matches("^0\\d{2,3}\\d{7,8}$", phone);
    }

    /**
     * 设置密码：8-18 位，须同时包含字母和数字
     */
    public static boolean filterPwd(String pwd) {
        // The lookaheads demand at least one digit and one ASCII letter, and \x21-\x7e is
        // printable ASCII without space. So abc12345 passes, while abcdefgh fails for lack of a
        // digit.
        return matches("^(?=.*\\d)(?=.*[A-Za-z])[\\x21-\\x7e]{8,18}$", pwd);
    }

    /**
     * 登录密码：6-18 位可见字符（不含空格、汉字）
     */
    public static boolean loginFilterPwd(String pwd) {
        return matches("^[\\x21-\\x7e]{6,18}$", pwd);
    }

    public static boolean isNumeric(String str) {
        return matches("^[0-9]+$", str);
    }

    private static boolean matches(String regex, String input) {
        // Null is rejected here, so Pattern.matches never receives it; the regex must match the
        // whole input.
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * 本机 wlan0 的 MAC 地址，取不到时返回 02:00:00:00:00:00
     */
    public static String getMacFromHardware() {
        try {
            // Only the interface named wlan0 is used. If it has no hardware address, the loop
            // stops and the fallback string is returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits plus a colon, so bytes 0x0A and
                    // 0x1B build 0A:1B:, and the trailing colon is then removed.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static Gson buildGson() {
        // Date fields are read and written in the yyyy-MM-dd HH:mm:ss pattern.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
}
