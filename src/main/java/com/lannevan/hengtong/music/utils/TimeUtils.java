/*
 * Shifts a date by whole days and formats the result as month.day.
 */
package com.lannevan.hengtong.music.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * date 之后第 day 天，格式 MM.dd
     */
    public static String getDateAfter(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Month and year roll over, so Jan 30 plus 3 gives 02.02, and a negative day counts back.
        calendar.add(Calendar.DATE, day);
        return new SimpleDateFormat("MM.dd", Locale.CHINA).format(calendar.getTime());
    }
}
