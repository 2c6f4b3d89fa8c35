/*
 * Stand-in for the mobon ad SDK's ad loader (an ad service, not rebuilt): it holds what the
 * project's callbacks read and records what they ask of it; it loads no ad.
 */
package com.mobon.sdk;

import android.content.Context;

public class a_2 {
    /**
     * Told whether ad information was loaded.
     */
    public interface Listener {
        void onLoadedAdInfo(boolean loaded, String message);
    }

    public final Context b;
    public Listener f;
    public boolean r;

    /** Set by j(): the stored bacon url list was handed on to load the ad. */
    public boolean listLoaded;
    /** Set by l(boolean). */
    public boolean failed;

    public a_2(Context context) {
        this.b = context;
    }

    public void j() {
        listLoaded = true;
    }

    public void l(boolean failed) {
        this.failed = failed;
    }
}
