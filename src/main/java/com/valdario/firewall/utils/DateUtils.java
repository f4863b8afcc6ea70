/*
 * Date helpers: stampToDate formats epoch milliseconds in the device's default time zone, and
 * getWeeksByYear splits a year into week ranges.
 */
package com.valdario.firewall.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * 一年中的各周：按 Calendar 的每周首日划分，首周从1月1日起、末周止于12月31日；
     * 每项为 {开始, 结束}，格式 MM.dd，第 i 项为第 i+1 周（与 Calendar.WEEK_OF_YEAR 一致）
     */
    public static List<String[]> getWeeksByYear(int year) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.CHINA);
        List<String[]> weeks = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, Calendar.JANUARY, 1);
        while (start.get(Calendar.YEAR) == year) {
            Calendar end = (Calendar) start.clone();
            // 距本周首日的天数
            int dayOfWeek = (end.get(Calendar.DAY_OF_WEEK) - end.getFirstDayOfWeek() + 7) % 7;
            end.add(Calendar.DAY_OF_MONTH, 6 - dayOfWeek);
            if (end.get(Calendar.YEAR) != year) {
                // Clamps the last week so it never spills into the next year.
                end.set(year, Calendar.DECEMBER, 31);
            }
            weeks.add(new String[]{sdf.format(start.getTime()), sdf.format(end.getTime())});
            // The next week starts the day after this one ends, so the loop stops once that day
            // falls in the following year.
            start = (Calendar) end.clone();
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }
}
