/*
 * Stand-in for the mobon SDK's bundled HTTP module (not served by any registry): the outcome of a
 * Call.
 */
package com.httpmodule;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, MobonResponse response);
}
