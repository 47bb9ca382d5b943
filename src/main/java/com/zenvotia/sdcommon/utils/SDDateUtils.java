/*
 * Converts between epoch milliseconds and formatted date strings, and writes a millisecond
 * duration as text in Chinese units. Each call builds a new SimpleDateFormat with the default
 * locale and time zone, so no formatter is shared between calls.
 */
package com.zenvotia.sdcommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class SDDateUtils {

    /**
     * 时间戳转换成日期字符串
     *
     * @param formatType yyyy-MM-dd
     */
    public static String formatLongToDate(long time, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        String date = sdf.format(time);
        return date;
    }


    /**
     * 日期字符串转换成时间戳
     */
    public static long formatDateToLong(String time, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date date = new Date();
        try {
            // If parsing fails, the date keeps its starting value, so the current time is returned
            // instead of an error.
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 毫秒时长转换成天、小时、分、秒、毫秒字符串
     */
    public static String formatTimeToDay(Long ms) {
        StringBuffer sb = new StringBuffer();
        Integer ss = 1000;
        Integer mm = ss * 60;
        Integer hh = mm * 60;
        Integer dd = hh * 24;
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mm;
        Long second = (ms - day * dd - hour * hh - minute * mm) / ss;
        // Each unit is what is left after the larger units are taken out; for example 90061001 ms
        // gives "1天1小时1分1秒1毫秒". Units equal to zero are skipped, so 0 and negative durations give
        // an empty string.
        Long milliSecond = ms - day * dd - hour * hh - minute * mm - second * ss;
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        return sb.toString();
    }

}
