// Replacement for the Android-PickerView library, which no registry serves: reports the wheel indexes an options picker was confirmed with.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
