/*
 * Holds the user's notification on/off switch. The setter updates a static in-memory copy, the
 * "isNotificationOpen" shared preference and the IM manager's notify flag together. Instances come
 * from a lazy holder singleton, while the static getter rereads the preference on every call.
 */
package com.ralnozo.internet_hospital_patient.common;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.util.SharedPreUtil;

public class SettingManager {

    private static class SettingManagerWrapper {
        private final static SettingManager mInstance = new SettingManager();
    }

    public static SettingManager get() {
        return SettingManagerWrapper.mInstance;
    }

    /**
     * All three places change together, so later reads and the chat layer agree.
     */
    public void setIsNotificationOpen(boolean isNotificationOpen) {
        SettingManager.isNotificationOpen = isNotificationOpen;
        SharedPreUtil.putBoolean(
                BaseApplication.getContext(),
                "isNotificationOpen",
                isNotificationOpen);
        IMManager.getInstance().setIsNeedNotify(isNotificationOpen);
    }


    private static boolean isNotificationOpen = true;

    public static boolean isIsNotificationOpen() {
        // The in-memory value is the fallback, so until something is saved the result is true,
        // from the field initializer.
        isNotificationOpen = SharedPreUtil.getBoolean(
                BaseApplication.getContext(),
                "isNotificationOpen",
                isNotificationOpen);
        return isNotificationOpen;
    }

}
