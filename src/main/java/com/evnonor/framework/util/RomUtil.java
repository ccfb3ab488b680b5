package com.evnonor.framework.util;

import android.os.Build;

/**
 * Tells the phone maker's system apart, from the build's manufacturer and brand.
 */
public final class RomUtil {

    private RomUtil() {
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
