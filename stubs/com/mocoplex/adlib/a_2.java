/*
 * Stand-in for the adlib ad SDK's ad manager (an ad service, not rebuilt): it shows no ad, so
 * each call answers false.
 */
package com.mocoplex.adlib;

import android.app.Activity;

public class a_2 extends b {
    /**
     * Shows the dialog ad of the placement; true only where it showed one.
     */
    public boolean i(Activity activity, String placement) {
        return false;
    }

    /**
     * Shows the end interstitial ad; true only where it showed one.
     */
    public boolean k() {
        return false;
    }
}
