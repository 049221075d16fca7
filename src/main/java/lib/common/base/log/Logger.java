/*
 * Formats each message with String.format and logs it under the one tag "Logger". The error method
 * also passes the throwable, so its stack trace is logged. A stray % in a format throws.
 */
package lib.common.base.log;

import android.util.Log;

/**
 * Formats with String.format and writes through android.util.Log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(Throwable throwable, String format, Object... args) {
        Log.e(TAG, String.format(format, args), throwable);
    }
}
