/*
 * Writes lines under one tag; error joins label and message with one space, so label "parse" and
 * message "failed" log "parse failed".
 */
package lib.page.core;

import android.util.Log;

/**
 * The ad SDKs' log.
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String label, String message) {
        Log.e(TAG, label + " " + message);
    }
}
