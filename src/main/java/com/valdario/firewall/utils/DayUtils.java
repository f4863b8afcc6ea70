/*
 * Decides today or yesterday by formatting the current date, shifted by the given days, in the
 * same yyyy年MM月dd日 pattern and comparing strings, so input in any other format never matches.
 */
package com.valdario.firewall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 判断日期（yyyy年MM月dd日）是否为今天、昨天
 */
public class DayUtils {
    private static final String PATTERN = "yyyy年MM月dd日";

    public static boolean IsToday(String day) {
        return dayOffset(0).equals(day);
    }

    public static boolean IsYesterday(String day) {
        return dayOffset(-1).equals(day);
    }

    private static String dayOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
