/*
 * Stand-in for the mobon SDK's bundled HTTP module (not served by any registry): a call that
 * hands on to okhttp and reports to the module's Callback.
 */
package com.httpmodule;

import java.io.IOException;

public final class Call {
    private final okhttp3.Call call;

    public Call(okhttp3.Call call) {
        this.call = call;
    }

    /**
     * Runs the call off the calling thread and tells the callback its outcome.
     */
    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                try {
                    callback.onResponse(Call.this, new MobonResponse(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
