/*
 * Stores the application context on the manager, then, when a data directory exists, removes old
 * files from its dlg subfolder using the DIALOG_DAYS age.
 */
package lib.page.core;

import android.content.Context;

/**
 * Gives the manager its context and deletes the dialog files older than a week.
 */
public final class ManagerSetupRunnable implements Runnable {
    private static final long DIALOG_DAYS = 7;

    private final AdlibManager manager;
    private final Context context;

    public ManagerSetupRunnable(AdlibManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // A null context leaves the manager's context as it was; otherwise the application context
        // is kept, which outlives any activity.
        if (context != null) {
            manager._m_context = context.getApplicationContext();
        }
        String dataDirectory = manager.getDataDirectory();
        if (dataDirectory != null) {
            AdlibManager.deleteOldFiles(manager, dataDirectory + "dlg/", DIALOG_DAYS);
        }
    }
}
