package net.melsara.ai;

import android.util.Log;

public final class GptWorker {
    private static final String TAG = "GptWorker";

    private GptWorker() {
    }

    /**
     * Failure handler of the GPT request: logs the failure.
     */
    public static void onRequestFailed(Exception exception) {
        // Logs at error level with the stack trace; nothing is retried.
        Log.e(TAG, "GPT request failed", exception);
    }
}
