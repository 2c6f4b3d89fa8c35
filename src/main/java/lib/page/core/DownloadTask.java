/*
 * Runs on a caller-chosen thread, fetching the url as text through HttpRequester and writing it to
 * path, which FileOutputStream creates or truncates first.
 */
package lib.page.core;

import android.os.Handler;

import java.io.FileOutputStream;

/**
 * Downloads the url into path, then tells the handler what 4, or what -4 on failure.
 */
public final class DownloadTask implements Runnable {
    private final String url;
    private final String path;
    private final Handler handler;

    public DownloadTask(String url, String path, Handler handler) {
        this.url = url;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        String body = HttpRequester.request(url, null);
        // A null body and a failed write both end in the same -4 message, so the handler cannot
        // tell them apart.
        if (body != null) {
            try {
                FileOutputStream out = new FileOutputStream(path);
                out.write(body.getBytes("UTF-8"));
                out.close();
                handler.sendEmptyMessage(4);
                return;
            } catch (Exception e) {
                AdlibLog.getInstance().logException(DownloadTask.class, e);
            }
        }
        handler.sendEmptyMessage(-4);
    }
}
