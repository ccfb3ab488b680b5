/*
 * Shows a date chooser built on the pickerview TimePickerView with a custom layout whose finish
 * and cancel views drive the picker. The full show method takes a range, an initial date and a
 * listener. The short overload fills in default dates and delegates to it. The chosen date reaches
 * the caller's listener only through the finish view, while cancel and outside taps close without
 * reporting.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnozo.internet_hospital_patient.R;

import java.util.Calendar;
import java.util.Date;

public class DialogDatePicker {
    /**
     * Held in a field so the custom layout's click handlers can reach the picker. It is assigned
     * when build returns, which is before any click can happen.
     */
    private TimePickerView pvTime;

    public void show(Activity activity, ViewGroup decorView, Calendar startDate, Calendar endDate, Calendar selectedDate, final OnTimeSelectListener onTimeSelectListener) {
        // The builder shows only the year, month and day wheels with empty labels, limits them to
        // startDate through endDate and starts at selectedDate. An outside colour of 0 is fully
        // transparent, and outside taps close the picker.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null listener means the selection is quietly dropped.
                if (onTimeSelectListener != null)
                    onTimeSelectListener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the date on the wheels to the OnTimeSelectListener
                        // given to the builder, which forwards it to the caller before the picker
                        // closes.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling the listener.
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(activity, R.color.color_1EBEA0))
                .setCancelText("取消").setCancelColor(ContextCompat.getColor(activity, R.color.color_545454))
                .setDividerColor(ContextCompat.getColor(activity, R.color.divide_line))
                .setTitleText("选择日期")
                .setTitleColor(ContextCompat.getColor(activity, R.color.color_161616))
                .setTitleSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(decorView).setOutSideColor(0).setLineSpacingMultiplier(2.2f).setTextColorCenter(ContextCompat.getColor(activity, R.color.color_1EBEA0)).setContentTextSize(20).setOutSideCancelable(true)
                .build();
        // The back key does not close the picker. Only finish, cancel or an outside tap do.
        pvTime.setKeyBackCancelable(false);
        if (selectedDate != null) {
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    public void show(Activity activity, ViewGroup decorView, final OnTimeSelectListener onTimeSelectListener) {
        // By default the picker starts at today and ranges from 23 January 1940 to 28 December of
        // the current year. Calendar months are zero-based, so 0 is January and 11 is December.
        // set changes only the date fields and leaves the current time of day.
        Calendar selectedDate = Calendar.getInstance();
        // 起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(1940, 0, 23);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 28);
        show(activity, decorView, startDate, endDate, selectedDate, onTimeSelectListener);
    }
}
