// Replacement for the Android-PickerView library, which no registry serves: a date/time picker. Its
// content is the builder's custom layout (handed to the CustomListener, which wires its own buttons) or,
// without one, a cancel/title/submit bar over six wheels built in code. The wheels are driven by a
// WheelTime, so a custom layout must hold WheelViews with the ids year, month, day, hour, min, second.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ralnozo.internet_hospital_patient.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            if (options.customListener != null) {
                options.customListener.customLayout(contentContainer);
            }
        } else {
            contentContainer.addView(createTitleBar());
            LinearLayout wheels = new LinearLayout(context);
            wheels.setId(R.id.timepicker);
            for (int id : WHEEL_IDS) {
                WheelView wheel = new WheelView(context);
                wheel.setId(id);
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            contentContainer.addView(wheels);
        }
        wheelTime = new WheelTime(contentContainer, options.type, Gravity.CENTER, options.textSizeContent);
        String[] labels = options.labels;
        wheelTime.setLabels(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        wheelTime.setStyle(options.textColorCenter, options.dividerColor, options.lineSpacingMultiplier);
        wheelTime.setRangDate(options.startDate, options.endDate);
        setDate(options.date);
    }

    /** null means now. */
    public void setDate(Calendar date) {
        Calendar calendar = date == null ? Calendar.getInstance() : date;
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /** Reports the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelTime.getDateTime(), clickView);
        }
    }

    @Override
    protected void onSubmit() {
        returnData();
        dismiss();
    }
}
