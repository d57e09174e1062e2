// Stand-in for the identity-verification vendor SDK: logging, passed on to android.util.Log.
package com.ixrerex.commons.log;

public final class Log {

    public enum LogLevel {
        VERBOSE(android.util.Log.VERBOSE),
        DEBUG(android.util.Log.DEBUG),
        INFO(android.util.Log.INFO),
        WARN(android.util.Log.WARN),
        ERROR(android.util.Log.ERROR);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private static final String TAG = "Ixrerex";

    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }

    public static boolean isLogEnabledForLevel(LogLevel level) {
        return android.util.Log.isLoggable(TAG, level.priority);
    }
}
