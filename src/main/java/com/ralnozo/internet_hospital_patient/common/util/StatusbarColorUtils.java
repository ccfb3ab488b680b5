package com.ralnozo.internet_hospital_patient.common.util;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusbarColorUtils {

    /**
     * Dark (dark = true) or light status bar icons on Meizu's Flyme, which keeps the switch in the
     * window attributes' meizuFlags. Does nothing on other systems.
     */
    public static void setMeiZuStatusBarColor(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            int flag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(null);
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | flag : value & ~flag);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Not Flyme.
        }
    }
}
