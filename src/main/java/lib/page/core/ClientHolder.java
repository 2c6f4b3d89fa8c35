package lib.page.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

public final class ClientHolder {
    /**
     * The shared OkHttpClient, made on first use.
     */
    public static final Lazy<OkHttpClient> client = LazyKt.lazy(OkHttpClient::new);

    private ClientHolder() {
    }
}
