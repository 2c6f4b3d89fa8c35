/*
 * Lazily made holder whose setVer saves a dialog's version string in preferences, under a key
 * built from "dlg_ver" and the dialog's name.
 */
package lib.page.core;

import android.content.Context;

/**
 * The versions of the dialogs that are stored.
 */
public final class DialogStore {
    private static DialogStore instance;

    public static synchronized DialogStore getInstance() {
        if (instance == null) {
            instance = new DialogStore();
        }
        return instance;
    }

    public void setVer(Context context, String dlg, String ver) {
        AdConfigManager.savePrefixedString(context, "dlg_ver", dlg, ver);
    }
}
