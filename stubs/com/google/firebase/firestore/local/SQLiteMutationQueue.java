/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.List;
import java.util.Set;

/**
 * One user's queue of mutation batches, in the mutations table.
 */
public final class SQLiteMutationQueue {
    public final SQLiteDatabase db;
    public final String uid;
    public int nextBatchId = 1;
    public int lastAcknowledgedBatchId = -1;

    public SQLiteMutationQueue(SQLiteDatabase db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    /** Row (batch_id, mutations). */
    private static MutationBatch decode(Cursor row) {
        return new MutationBatch(row.getInt(0), row.getString(1));
    }

    /** Row (highest batch id): the next batch takes the id after it. */
    public static void b(SQLiteMutationQueue queue, Cursor row) {
        queue.nextBatchId = row.getInt(0) + 1;
    }

    public static void c(SQLiteMutationQueue queue, List list, Cursor row) {
        list.add(decode(row));
    }

    /** Row (batch_id): looks the batch up in this user's queue. */
    public static void d(SQLiteMutationQueue queue, List list, Cursor row) {
        Cursor batch = queue.db.rawQuery("SELECT batch_id, mutations FROM mutations WHERE uid = ? AND batch_id = ?",
                new String[] {queue.uid, row.getString(0)});
        try {
            if (batch.moveToFirst()) {
                list.add(decode(batch));
            }
        } finally {
            batch.close();
        }
    }

    public static void e(SQLiteMutationQueue queue, Cursor row) {
        queue.lastAcknowledgedBatchId = row.getInt(0);
    }

    /** Only the batches after the given id. */
    public static void f(SQLiteMutationQueue queue, List list, int afterBatchId, Cursor row) {
        if (row.getInt(0) > afterBatchId) {
            list.add(decode(row));
        }
    }

    /** Each batch once, however many rows name it. */
    public static void g(SQLiteMutationQueue queue, Set set, List list, Cursor row) {
        if (set.add(row.getInt(0))) {
            list.add(decode(row));
        }
    }

    public static void h(List list, Cursor row) {
        list.add(row.getInt(0));
    }

    public static void j(List list, Cursor row) {
        list.add(DocumentKey.fromPathString(row.getString(0)));
    }

    public static int k(MutationBatch left, MutationBatch right) {
        return Integer.compare(left.batchId, right.batchId);
    }
}
