/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;

/**
 * Removes the cached documents that no target holds.
 */
public final class SQLiteLruReferenceDelegate {
    public final SQLiteDatabase db;

    public SQLiteLruReferenceDelegate(SQLiteDatabase db) {
        this.db = db;
    }

    /** Row (path): the last path seen; the document is removed and counted unless a target holds it. */
    public static void a(SQLiteLruReferenceDelegate delegate, int[] removed, List removedKeys, ResourcePath[] last,
                         Cursor row) {
        String path = row.getString(0);
        last[0] = ResourcePath.fromString(path);
        Cursor held = delegate.db.rawQuery("SELECT 1 FROM target_documents WHERE path = ?", new String[] {path});
        try {
            if (held.moveToFirst()) {
                return;
            }
        } finally {
            held.close();
        }
        delegate.db.delete("remote_documents", "path = ?", new String[] {path});
        removedKeys.add(DocumentKey.fromPathString(path));
        removed[0]++;
    }

    /** Row (sequence number). */
    public static Long b(Cursor row) {
        return row.getLong(0);
    }

    public static void c(Consumer consumer, Cursor row) {
        consumer.accept(row.getLong(0));
    }
}
