package lib.page.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Told the outcome of a config request: what 0 when the config is in, what 1 when it failed.
 */
public class ConfigResultHandler extends Handler {
    /**
     * Handler's own handleMessage does nothing, so subclasses must override it to act.
     */
    public ConfigResultHandler(Looper looper) {
        super(looper);
    }
}
