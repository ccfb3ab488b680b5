package com.evnonor.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" and dates "yyyy-MM-dd", in local time. The parsers
 * return 0 for text they cannot read.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds. */
    public static long parseLong3(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd" to milliseconds. */
    public static long parseLong2(String date) {
        return parse(date, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd". */
    public static String getYMDDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getYMDHMDate(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** "yyyyMMddHHmmss", fit for a file name. */
    public static String getYMDHMSDate2(long millis) {
        return format(millis, "yyyyMMddHHmmss");
    }

    private static long parse(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
