package com.ralnozo.internet_hospital_patient.common.util;

/**
 * Guard for click handlers: a second click within MIN_INTERVAL_MS of the last accepted one is a
 * double click and should be ignored.
 */
public class CheckDoubleClick {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
