package com.evnonor.framework;

/**
 * Settings the application sets before BaseApplication.onCreate reads them.
 */
public final class FrameworkConfig {

    public static class Config {
        /** Log HTTP traffic (read by the app's Retrofit clients). */
        public boolean showLog;
        /** Accept any HTTPS certificate; off unless an app client acts on it. */
        public boolean useUnsafeHttps;
    }

    public static class CrashConfig {
        /** Record uncaught exceptions in the log before the process handles them as usual. */
        public boolean crashCatch;
        /** Show a crash screen; no such screen exists, so it stays off. */
        public boolean showCrashUI;
    }

    private static final Config CONFIG = new Config();
    private static final CrashConfig CRASH_CONFIG = new CrashConfig();

    private FrameworkConfig() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static CrashConfig getCrashConfig() {
        return CRASH_CONFIG;
    }
}
