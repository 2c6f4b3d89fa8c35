package lib.page.core;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Gives the manager its udid from the device id, and stores it as the "gaid" preference that
 * initialize reads first.
 */
public final class ConfigInitTask extends AsyncTask<Void, Void, Void> {
    private final AdConfigManager manager;
    private final Context context;

    public ConfigInitTask(AdConfigManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs off the main thread. DeviceUuid.instance must already be set, or this throws a
        // NullPointerException.
        String uuid = DeviceUuid.instance.uuid;
        AdConfigManager.saveString(context, "gaid", uuid);
        manager.udid = uuid;
        return null;
    }
}
