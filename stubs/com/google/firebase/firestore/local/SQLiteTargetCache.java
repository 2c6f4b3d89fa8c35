/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.Set;
import java.util.TreeSet;

/**
 * The listen targets and their documents, in the targets tables.
 */
public final class SQLiteTargetCache {
    public final SQLiteDatabase db;
    public int highestTargetId;
    public long lastListenSequenceNumber;
    public long targetCount;

    public SQLiteTargetCache(SQLiteDatabase db) {
        this.db = db;
    }

    /** The target found for a query. */
    public static final class TargetDataHolder {
        public int targetId = -1;
        public Target target;
    }

    /** The document keys found for a query. */
    public static final class DocumentKeysHolder {
        public final Set<DocumentKey> keys = new TreeSet<>();
    }

    /** Row (target_id, canonical_id). */
    private static Target decode(Cursor row) {
        return new Target(ResourcePath.fromString(row.getString(1)));
    }

    /** Row (path). */
    public static void a(DocumentKeysHolder holder, Cursor row) {
        holder.keys.add(DocumentKey.fromPathString(row.getString(0)));
    }

    /** Keeps the row whose target is the one asked for. */
    public static void b(SQLiteTargetCache cache, Target target, TargetDataHolder holder, Cursor row) {
        Target found = decode(row);
        if (found.equals(target)) {
            holder.targetId = row.getInt(0);
            holder.target = found;
        }
    }

    public static void c(SQLiteTargetCache cache, Consumer consumer, Cursor row) {
        consumer.accept(decode(row));
    }

    /** Row (target_id): removes the target unless it is live, and counts it. */
    public static void d(SQLiteTargetCache cache, SparseArray liveTargets, int[] removed, Cursor row) {
        int targetId = row.getInt(0);
        if (liveTargets.get(targetId) == null) {
            String[] id = {String.valueOf(targetId)};
            cache.db.delete("target_documents", "target_id = ?", id);
            cache.db.delete("targets", "target_id = ?", id);
            removed[0]++;
        }
    }

    /** Row (highest_target_id, last_listen_sequence_number, target_count). */
    public static void e(SQLiteTargetCache cache, Cursor row) {
        cache.highestTargetId = row.getInt(0);
        cache.lastListenSequenceNumber = row.getLong(1);
        cache.targetCount = row.getLong(2);
    }
}
