// Replacement for the Android-PickerView library, which no registry serves: reports the date a time picker was confirmed with.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
