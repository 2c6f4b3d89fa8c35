/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

public final class SQLitePersistence {
    private SQLitePersistence() {
    }

    /** Row (name), as of sqlite_master. */
    public static String a(Cursor row) {
        return row.getString(0);
    }
}
