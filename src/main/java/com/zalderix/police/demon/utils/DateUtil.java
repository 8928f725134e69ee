package com.zalderix.police.demon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The "yyyy-MM-dd HH:mm:ss" times of the collection tasks. */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The time of a "yyyy-MM-dd HH:mm:ss" text; now when the text cannot be read. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * The time from start to end as text, e.g. "1小时5分3秒" (days when longer: "2天3小时0分1秒");
     * "0秒" when either time is missing or unreadable, or end is before start.
     */
    public static String celTwoDate(String start, String end) {
        long seconds;
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
            seconds = (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            seconds = 0;
        }
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
