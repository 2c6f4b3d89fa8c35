/*
 * Makes blocking GET requests and returns the answer as UTF-8 text; every failure is logged and
 * turned into null, so callers only test for null.
 */
package lib.page.core;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpRequester {
    private HttpRequester() {
    }

    /**
     * GETs the url with the builder's parameters added to its query: the body of a successful
     * answer, or null.
     */
    public static String request(String url, Uri.Builder params) {
        HttpURLConnection connection = null;
        try {
            String query = params == null ? null : params.build().getEncodedQuery();
            // An empty or absent query leaves the url untouched; otherwise the joiner depends on
            // an existing query, so "/a" gets "?y=2" and "/a?x=1" gets "&y=2".
            if (query != null && !query.equals("")) {
                url += (url.indexOf('?') < 0 ? "?" : "&") + query;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Integer division keeps the hundreds digit: 204 gives 2 and passes, while 301 or 404
            // give 3 or 4 and return null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            AdlibLog.getInstance().logException(HttpRequester.class, e);
            return null;
        } finally {
            // Runs on every exit, including the early null for a non-2xx code and the exception
            // path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
