/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

/**
 * Builds the document overlays from the queued mutations.
 */
public final class SQLiteOverlayMigrationManager {
    public final SQLiteDatabase db;

    public SQLiteOverlayMigrationManager(SQLiteDatabase db) {
        this.db = db;
    }

    /** Row (uid). */
    public static void a(Set users, Cursor row) {
        users.add(row.getString(0));
    }

    /** Row (count of mutations): whether there is anything to migrate. */
    public static void b(Boolean[] pending, Cursor row) {
        pending[0] = row.getInt(0) > 0;
    }

    public static void c(SQLiteOverlayMigrationManager manager) {
        manager.db.execSQL("INSERT INTO document_overlays (uid, path, largest_batch_id, overlay) "
                + "SELECT uid, path, batch_id, mutations FROM mutations");
    }
}
