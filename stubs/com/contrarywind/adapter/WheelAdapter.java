// Replacement for the Android-PickerView library (com.contrarywind wheel part), which no registry serves:
// the items of one WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
