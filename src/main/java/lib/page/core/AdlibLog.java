/*
 * Sends SDK messages to Android's log under one tag, each prefixed with its class name; logDebug
 * is static, and the other levels go through the lazily made instance.
 */
package lib.page.core;

import android.util.Log;

/**
 * The adlib SDK's log. The class names where a line comes from; it may be null.
 */
public final class AdlibLog {
    public static final String TAG = "AdlibLog";

    private static AdlibLog instance;

    public static synchronized AdlibLog getInstance() {
        if (instance == null) {
            instance = new AdlibLog();
        }
        return instance;
    }

    /**
     * With a class the line reads "[lib.page.core.HttpRequester] timed out"; with null the message
     * passes unchanged.
     */
    private static String line(Class<?> cls, String message) {
        return cls == null ? message : "[" + cls.getName() + "] " + message;
    }

    public static void logDebug(Class<?> cls, String message) {
        Log.d(TAG, line(cls, message));
    }

    public void logVerbose(Class<?> cls, String message) {
        Log.v(TAG, line(cls, message));
    }

    public void logError(Class<?> cls, String message) {
        Log.e(TAG, line(cls, message));
    }

    public void logException(Class<?> cls, Exception e) {
        Log.e(TAG, line(cls, String.valueOf(e)), e);
    }
}
