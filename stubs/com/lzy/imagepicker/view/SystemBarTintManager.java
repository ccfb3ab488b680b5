// Replacement for the ImagePicker library, which no registry serves: tints the status bar of an
// activity's window behind its top bar.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

public class SystemBarTintManager {
    private final Activity activity;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    /** 0 clears the tint. */
    public void setStatusBarTintResource(int colorRes) {
        int color = colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes);
        activity.getWindow().setStatusBarColor(color);
    }
}
