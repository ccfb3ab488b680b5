package com.ralnozo.internet_hospital_patient.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Display form of the server's date-times.
 */
public class FormatTimeUtil {
    private static final Pattern DATE_TIME = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2}(:\\d{2})?)");

    /**
     * "2020-03-01T09:00:00.123456+08:00" or "2020-03-01 09:00:00" gives "2020-03-01 09:00:00":
     * the T separator, fractions and zone are dropped. null gives "", other text is returned as is.
     */
    public static String reFormatDispDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Matcher matcher = DATE_TIME.matcher(time);
        return matcher.find() ? matcher.group(1) + " " + matcher.group(2) : time;
    }
}
