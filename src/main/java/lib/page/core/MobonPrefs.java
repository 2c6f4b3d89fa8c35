/*
 * Writes single values into the private "mobon_preferences" file; apply updates memory at once and
 * saves to disk in the background, so no write result comes back.
 */
package lib.page.core;

import android.content.Context;

/**
 * The mobon SDK's preferences.
 */
public final class MobonPrefs {
    private static final String NAME = "mobon_preferences";

    private MobonPrefs() {
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
