// Replacement for the Android-PickerView library, which no registry serves: the year, month, day, hour,
// minute and second wheels of a time picker. It works on a view that holds WheelViews with the app ids
// year, month, day, hour, min and second (res/values/ids_pickerview.xml); a column whose flag is false
// is hidden, and a column the view lacks keeps the value given to setPicker. The date columns keep to
// the range set by setRangDate, and getDateTime() gives the wheels' value as a Date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;
import com.ralnozo.internet_hospital_patient.R;

import java.util.Calendar;
import java.util.Date;

public class WheelTime {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final View view;
    private final WheelView[] wheels = new WheelView[6];
    /** Year, zero-based month, day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] start = {1900, 0, 1};
    private final int[] end = {2100, 11, 31};
    /** The lowest value each wheel currently shows; item index = value - min. */
    private final int[] mins = new int[6];
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        Calendar now = Calendar.getInstance();
        values[YEAR] = now.get(Calendar.YEAR);
        values[MONTH] = now.get(Calendar.MONTH);
        values[DAY] = now.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = now.get(Calendar.MINUTE);
        values[SECOND] = now.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = view.findViewById(IDS[i]);
            if (wheel == null) {
                continue;
            }
            if (type != null && i < type.length && !type[i]) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            final int column = i;
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setOnItemSelectedListener(index -> {
                values[column] = mins[column] + index;
                refresh();
                if (selectChangeCallback != null) {
                    selectChangeCallback.onTimeSelectChanged();
                }
            });
            wheels[i] = wheel;
        }
        refresh();
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    /** A null bound leaves that side at 1900-01-01 or 2100-12-31. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            start[0] = startDate.get(Calendar.YEAR);
            start[1] = startDate.get(Calendar.MONTH);
            start[2] = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            end[0] = endDate.get(Calendar.YEAR);
            end[1] = endDate.get(Calendar.MONTH);
            end[2] = endDate.get(Calendar.DAY_OF_MONTH);
        }
        refresh();
    }

    /** month is zero-based, as Calendar.MONTH. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        values[YEAR] = year;
        values[MONTH] = month;
        values[DAY] = day;
        values[HOUR] = hour;
        values[MINUTE] = minute;
        values[SECOND] = second;
        refresh();
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    public Date getDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[YEAR], values[MONTH], values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        return calendar.getTime();
    }

    public View getView() {
        return view;
    }

    void setLabels(String year, String month, String day, String hour, String minute, String second) {
        String[] labels = {year, month, day, hour, minute, second};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    void setStyle(int textColorCenter, int dividerColor, float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setTextColorCenter(textColorCenter);
                wheel.setDividerColor(dividerColor);
                wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            }
        }
    }

    /** Keeps each value inside what the columns before it allow, and shows the values on the wheels. */
    private void refresh() {
        int[] max = new int[6];
        mins[YEAR] = start[0];
        max[YEAR] = Math.max(start[0], end[0]);
        values[YEAR] = bound(values[YEAR], mins[YEAR], max[YEAR]);
        boolean atStart = values[YEAR] == start[0];
        boolean atEnd = values[YEAR] == end[0];
        mins[MONTH] = atStart ? start[1] : 0;
        max[MONTH] = Math.max(mins[MONTH], atEnd ? end[1] : 11);
        values[MONTH] = bound(values[MONTH], mins[MONTH], max[MONTH]);
        atStart &= values[MONTH] == start[1];
        atEnd &= values[MONTH] == end[1];
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH], 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        mins[DAY] = atStart ? Math.min(start[2], days) : 1;
        max[DAY] = Math.max(mins[DAY], atEnd ? Math.min(end[2], days) : days);
        values[DAY] = bound(values[DAY], mins[DAY], max[DAY]);
        max[HOUR] = 23;
        max[MINUTE] = 59;
        max[SECOND] = 59;
        for (int i = HOUR; i <= SECOND; i++) {
            values[i] = bound(values[i], 0, max[i]);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            // The month wheel shows 1 to 12 for the zero-based months.
            int shift = i == MONTH ? 1 : 0;
            wheels[i].setAdapter(new NumericWheelAdapter(mins[i] + shift, max[i] + shift));
            wheels[i].setCurrentItem(values[i] - mins[i]);
        }
    }

    private static int bound(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
