/*
 * Stand-in for the mobon SDK's bundled HTTP module (not served by any registry): an answer,
 * handing on to okhttp's.
 */
package com.httpmodule;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MobonResponse {
    private final Response response;

    public MobonResponse(Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body();
    }
}
