/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

/**
 * Creates the local store's tables, a step each, and migrates their rows.
 */
public final class SQLiteSchema {
    public final SQLiteDatabase db;

    public SQLiteSchema(SQLiteDatabase db) {
        this.db = db;
    }

    public static void a(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS mutations (uid TEXT, batch_id INTEGER, path TEXT, mutations TEXT)");
    }

    public static void b(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT)");
    }

    public static void c(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT)");
    }

    public static void g(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, contents TEXT)");
    }

    public static void i(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, path TEXT, largest_batch_id INTEGER, overlay TEXT)");
    }

    public static void k(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY (collection_id, parent))");
    }

    public static void r(SQLiteSchema schema) {
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS index_configuration (index_id INTEGER PRIMARY KEY, collection_group TEXT)");
        schema.db.execSQL("CREATE TABLE IF NOT EXISTS index_entries (index_id INTEGER, directional_value TEXT, document_key TEXT)");
    }

    /** Row (uid, batch_id): drops that user's batches up to the acknowledged one. */
    public static void j(SQLiteSchema schema, Cursor row) {
        schema.db.delete("mutations", "uid = ? AND batch_id <= ?", new String[] {row.getString(0), row.getString(1)});
    }

    /** Row (path) of a document: records its collection's parent. */
    public static void n(SQLiteSchema schema, Cursor row) {
        ResourcePath collection = ResourcePath.fromString(row.getString(0)).popLast();
        ContentValues values = new ContentValues();
        values.put("collection_id", collection.getLastSegment());
        values.put("parent", collection.popLast().canonicalString());
        schema.db.insertWithOnConflict("collection_parents", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Row (path): marks that a row was found and runs the statement with the path. */
    public static void e(boolean[] found, SQLiteStatement statement, Cursor row) {
        found[0] = true;
        statement.bindString(1, row.getString(0));
        statement.execute();
    }

    /** A document path: runs the statement with its collection's id and parent the first time. */
    public static void f(MemoryIndexManager.MemoryCollectionParentIndex index, SQLiteStatement statement, ResourcePath path) {
        ResourcePath collection = path.popLast();
        if (index.add(collection)) {
            statement.bindString(1, collection.getLastSegment());
            statement.bindString(2, collection.popLast().canonicalString());
            statement.execute();
        }
    }

    /** Row (path): hands the path on. */
    public static void h(Consumer consumer, Cursor row) {
        consumer.accept(ResourcePath.fromString(row.getString(0)));
    }

    /** Row (target_id): hands the id on. */
    public static void q(Consumer consumer, Cursor row) {
        consumer.accept(row.getInt(0));
    }
}
