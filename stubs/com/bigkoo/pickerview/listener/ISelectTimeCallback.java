// Replacement for the Android-PickerView library, which no registry serves: told whenever a wheel of a WheelTime moves.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
