/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Function;

import java.util.Map;
import java.util.Set;

/**
 * The documents as the server last sent them. Rows are (path, contents); each is decoded on the
 * background queue into the map.
 */
public final class SQLiteRemoteDocumentCache {
    private static void decode(BackgroundQueue queue, final Map map, final Function filter, Cursor row) {
        final String path = row.getString(0);
        final String contents = row.getString(1);
        queue.execute(new Runnable() {
            @Override
            public void run() {
                MutableDocument document = new MutableDocument(DocumentKey.fromPathString(path), contents);
                if (filter == null || Boolean.TRUE.equals(filter.apply(document))) {
                    synchronized (map) {
                        map.put(document.getKey(), document);
                    }
                }
            }
        });
    }

    /** Counts the row as read, and keeps the document if the filter takes it. */
    public static void b(SQLiteRemoteDocumentCache cache, BackgroundQueue queue, Map map, Function filter,
                         QueryContext context, Cursor row) {
        context.incrementDocumentReadCount();
        decode(queue, map, filter, row);
    }

    /** Whether the document matches the query or was mutated locally. */
    public static Boolean c(Query query, Set mutatedKeys, MutableDocument document) {
        return query.matches(document) || mutatedKeys.contains(document.getKey());
    }

    public static void d(SQLiteRemoteDocumentCache cache, BackgroundQueue queue, Map map, Cursor row) {
        decode(queue, map, null, row);
    }
}
