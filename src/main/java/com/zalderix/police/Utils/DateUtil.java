package com.zalderix.police.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the police half.
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** "yyyy-MM-dd HH:mm:ss", e.g. "2024-03-01 08:30:00". */
    public static String parseDate2(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Whole days from now until the given "yyyy-MM-dd HH:mm:ss" time, cut toward zero: 0 within a
     * day either way, negative once the time lies more than a day in the past. Text that is empty
     * or not a date gives -1.
     */
    public static long getDaysFromNow(String date) {
        if (date == null || date.trim().isEmpty()) {
            return -1;
        }
        try {
            Date d = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date.trim());
            return (d.getTime() - System.currentTimeMillis()) / DAY;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Date, time and weekday in Chinese, e.g. "2024年03月01日 08:30:00 星期五". */
    public static String long2AllinfoCn(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss EEEE", Locale.CHINA).format(new Date(millis));
    }
}
