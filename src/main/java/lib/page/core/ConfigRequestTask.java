package lib.page.core;

import android.net.Uri;
import android.os.Handler;

/**
 * Sends a request off the main thread and hands its outcome to the handler.
 */
public final class ConfigRequestTask {
    private final Handler handler;

    public ConfigRequestTask(Handler handler) {
        this.handler = handler;
    }

    /**
     * The handler then gets what with the body, or -what on failure.
     */
    public void request(final String url, final Uri.Builder params, final int what) {
        // Runs on a new thread per request; the result is delivered on the handler's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = HttpRequester.request(url, params);
                if (body != null) {
                    handler.obtainMessage(what, body).sendToTarget();
                } else {
                    // Failure is the negated code with no obj, e.g. what 3 fails as -3. For what 0
                    // the two messages differ only by obj.
                    handler.sendEmptyMessage(-what);
                }
            }
        }).start();
    }
}
