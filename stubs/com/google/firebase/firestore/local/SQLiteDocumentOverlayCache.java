/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.BackgroundQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * The local overlays of documents; each row's overlay is put into the map on the background
 * queue.
 */
public final class SQLiteDocumentOverlayCache {
    private static void put(BackgroundQueue queue, final Map map, final Object key, final String overlay) {
        queue.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (map) {
                    map.put(key, overlay);
                }
            }
        });
    }

    /** Row (path, overlay). */
    public static void c(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor row) {
        put(queue, map, DocumentKey.fromPathString(row.getString(0)), row.getString(1));
    }

    /** Row (largest_batch_id, path, overlay): the overlays grouped by batch. */
    public static void e(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor row) {
        Object batchId = row.getInt(0);
        Map batch;
        synchronized (map) {
            batch = (Map) map.get(batchId);
            if (batch == null) {
                batch = new HashMap();
                map.put(batchId, batch);
            }
        }
        put(queue, batch, DocumentKey.fromPathString(row.getString(1)), row.getString(2));
    }

    /** Row (collection path, document id, overlay). */
    public static void f(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor row) {
        put(queue, map, DocumentKey.fromPathString(row.getString(0) + "/" + row.getString(1)), row.getString(2));
    }
}
