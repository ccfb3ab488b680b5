package com.evnonor.framework.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.evnonor.framework.FrameworkConfig;

/**
 * Keeps the application context for code that has none of its own, and installs the crash
 * logger when FrameworkConfig asks for it.
 */
public class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (FrameworkConfig.getCrashConfig().crashCatch && !(previous instanceof CrashLogger)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(previous));
        }
    }

    /**
     * Logs the crash, then hands it on to the handler that was there before.
     */
    private static class CrashLogger implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashLogger(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e("Crash", "uncaught exception in " + t.getName(), e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
