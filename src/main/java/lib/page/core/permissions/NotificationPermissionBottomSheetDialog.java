package lib.page.core.permissions;

import android.util.Log;

public final class NotificationPermissionBottomSheetDialog {
    private static final String TAG = "NotificationPermission";

    private NotificationPermissionBottomSheetDialog() {
    }

    /**
     * Handler of the notification permission request's result: logs it.
     */
    public static void onPermissionResult(String result) {
        // Logs at debug level only; the result changes no state here.
        Log.d(TAG, "notification permission result: " + result);
    }
}
