/*
 * Creates OkHttp calls by passing each request to the client returned by
 * ClientHolder.client.getValue().
 */
package lib.page.core;

import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {
    @Override // okhttp3.Call.Factory
    public final Call newCall(Request request) {
        Check.parameterNotNull(request, "it");
        return ClientHolder.client.getValue().newCall(request);
    }
}
