/*
 * Converts between epoch milliseconds and local date-time text, and tells whether a moment falls
 * on today's calendar date, all in the device's default time zone.
 */
package com.brarovia.video.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具; the default pattern is yyyy-MM-dd HH:mm:ss.
 */
public class TimeUtils {

    /**
     * A new formatter on each call, so callers on different threads never share one
     * SimpleDateFormat's mutable state.
     */
    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        // The long is boxed to a Long, which DateFormat.format(Object) accepts as milliseconds.
        return format.format(millis);
    }

    /** -1 when the text does not parse. */
    public static long string2Millis(String time) {
        if (time == null) return -1;
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        // Both year and day of the year must match, so 23:59 and 00:01 of the next day count as
        // different days.
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
