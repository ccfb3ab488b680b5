/*
 * Builds a list of seven Calendar days that starts at the current moment.
 */
package com.ralnozo.internet_hospital_patient.common.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtil {

    /**
     * Seven consecutive days, today first.
     */
    public static List<Calendar> getWeekCalendar() {
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Each day gets its own Calendar, so the list items share no state. Adding i days
            // keeps the current time of day, so day 0 is now rather than midnight. Month and year
            // ends roll over; for example, Jan 30 plus 2 gives Feb 1.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);
        }
        return days;
    }
}
