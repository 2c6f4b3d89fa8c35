/*
 * Handles the asynchronous HTTP reply for a list download on behalf of the loader it was built
 * with. A successful reply with a non-empty body is cached in preferences along with its save
 * time, and the loader's j() then runs on the main thread. Every other outcome goes through
 * tellNoFill: a transport failure, an unsuccessful status, a missing or empty body, or an
 * exception while reading.
 */
package lib.page.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.httpmodule.Call;
import com.httpmodule.Callback;
import com.httpmodule.MobonResponse;

import java.io.IOException;

public final class BaconUrlCallback implements Callback {
    public final com.mobon.sdk.a_2 adLoader;

    public BaconUrlCallback(com.mobon.sdk.a_2 adLoader) {
        this.adLoader = adLoader;
    }

    @Override // com.httpmodule.Callback
    public final void onFailure(Call call, IOException exception) {
        LogUtil.error("API_MOBON_BACON_URL_LIST ERROR", "error => " + exception.toString());
        tellNoFill();
    }

    @Override // com.httpmodule.Callback
    public final void onResponse(Call call, final MobonResponse response) {
        final com.mobon.sdk.a_2 loader = this.adLoader;
        // An unsuccessful or bodiless reply is logged, its body is closed if one exists, and
        // control falls through to the no-fill report.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            LogUtil.error("API_MOBON_BACON_URL_LIST ERROR", "error => " + (response != null ? response.message() : null));
            if (response != null && response.body() != null) {
                response.body().close();
            }
        } else {
            try {
                LogUtil.debug("call API_MOBON_BACON_URL_LIST");
                String string = response.body().string();
                // Only a non-empty body is kept. It is stored with the current time in
                // milliseconds, j() is posted to the main thread, and the early return skips the
                // no-fill report.
                if (!TextUtils.isEmpty(string)) {
                    MobonPrefs.putString(loader.b, "Key.BACON_URL_LIST_DATA", string);
                    MobonPrefs.putLong(loader.b, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME", System.currentTimeMillis());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            BaconUrlCallback.this.adLoader.j();
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                LogUtil.error("API_MOBON_BACON_URL_LIST ERROR", "error => " + e.toString());
            }
        }
        tellNoFill();
    }

    /**
     * Tells the loader that no ad list came, unless it has no listener or its r flag is set.
     */
    private void tellNoFill() {
        final com.mobon.sdk.a_2 loader = this.adLoader;
        if (loader.f == null || loader.r) {
            return;
        }
        loader.l(true);
        loader.f.onLoadedAdInfo(false, "No fill");
    }
}
