/*
 * Four entry points (text or string resource, short or long) all pass to show, which builds the
 * Toast and centres it before showing it.
 */
package com.ralnozo.internet_hospital_patient.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen.
 */
public class CenterToastUtil {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        // context.getString throws Resources.NotFoundException for an unknown resId, before any
        // toast is built.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen;
        // on newer Android versions, text toasts may ignore setGravity.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
