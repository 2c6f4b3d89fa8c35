/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaded bundles and their named queries.
 */
public final class SQLiteBundleCache {
    public final Map<String, Query> namedQueries = new HashMap<>();

    /** Row (version, create_time) of the bundle. */
    public static BundleMetadata a(Cursor row, String bundleId) {
        return new BundleMetadata(bundleId, row.getInt(0), row.getLong(1));
    }

    /** Row (query path) of the named query, which the cache then holds. */
    public static Query b(SQLiteBundleCache cache, String name, Cursor row) {
        Query query = new Query(ResourcePath.fromString(row.getString(0)));
        cache.namedQueries.put(name, query);
        return query;
    }
}
