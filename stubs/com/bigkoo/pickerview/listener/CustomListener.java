// Replacement for the Android-PickerView library, which no registry serves: hands a picker's custom layout to the app so it can wire its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
