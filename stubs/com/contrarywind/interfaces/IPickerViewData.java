// Replacement for the Android-PickerView library (com.contrarywind wheel part), which no registry serves:
// an item that shows its own text on a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
