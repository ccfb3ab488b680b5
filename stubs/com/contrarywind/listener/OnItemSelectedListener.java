// Replacement for the Android-PickerView library (com.contrarywind wheel part), which no registry serves:
// told the index a WheelView settles on after the user moved it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
