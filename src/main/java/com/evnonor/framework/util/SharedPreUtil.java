/*
 * Reads and writes strings and booleans in one private preferences file, which each call looks up
 * by name from the given context. The shorter getters pass a default to the longer ones.
 */
package com.evnonor.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public final class SharedPreUtil {

    /**
     * Every call uses this name, so changing it points reads at a different, empty file.
     */
    private static final String FILE_NAME = "shared_pre";

    private SharedPreUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE limits the file to this app; the platform returns the same
        // SharedPreferences instance for the same name, so each call sees earlier writes.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or null. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /** The stored flag, or false. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a following get
        // sees the value but a process killed right after may lose it.
        sp(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
