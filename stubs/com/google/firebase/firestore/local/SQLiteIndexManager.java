/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * The field indexes and their entries, in the index tables.
 */
public final class SQLiteIndexManager implements IndexManager {
    public final SQLiteDatabase db;

    public SQLiteIndexManager(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void addFieldIndex(FieldIndex index) {
        ContentValues values = new ContentValues();
        values.put("index_id", index.indexId);
        values.put("collection_group", index.collectionGroup);
        db.insertOrThrow("index_configuration", null, values);
    }

    @Override
    public void deleteFieldIndex(FieldIndex index) {
        String[] id = {String.valueOf(index.indexId)};
        db.delete("index_configuration", "index_id = ?", id);
        db.delete("index_entries", "index_id = ?", id);
    }

    /** Writes the entry for the document. */
    public static void a(SQLiteIndexManager manager, Document document, IndexEntry entry) {
        ContentValues values = new ContentValues();
        values.put("index_id", entry.indexId);
        values.put("directional_value", entry.value);
        values.put("document_key", document.getKey().toString());
        manager.db.insertOrThrow("index_entries", null, values);
    }

    /** Row (index_id, collection_group). */
    public static void b(SQLiteIndexManager manager, Map map, Cursor row) {
        map.put(row.getInt(0), new FieldIndex(row.getInt(0), row.getString(1)));
    }

    /** Row (parent path). */
    public static void c(ArrayList list, Cursor row) {
        list.add(ResourcePath.fromString(row.getString(0)));
    }

    public static int d(FieldIndex left, FieldIndex right) {
        return Integer.compare(left.indexId, right.indexId);
    }

    /** Row (document_key). */
    public static void e(List list, Cursor row) {
        list.add(DocumentKey.fromPathString(row.getString(0)));
    }

    /** Row (directional_value) of the index for the document. */
    public static void g(SortedSet set, FieldIndex index, DocumentKey key, Cursor row) {
        set.add(new IndexEntry(index.indexId, row.getString(0), key));
    }

    /** Row (index_id, sequence number). */
    public static void h(Map map, Cursor row) {
        map.put(row.getInt(0), row.getLong(1));
    }
}
