/*
 * Adapts SQLiteIndexManager.g to a Consumer by binding its first three arguments, a sorted set, a
 * field index and a document key. Each accepted value is supplied as the Cursor.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

import java.util.SortedSet;
import java.util.TreeSet;

public final class n implements Consumer {
    /**
     * The same sorted set instance is handed to every call, so it is shared across all Cursors
     * this consumer receives.
     */
    public final SortedSet a;
    public final FieldIndex b;
    public final DocumentKey c;

    public n(TreeSet treeSet, FieldIndex fieldIndex, DocumentKey documentKey) {
        this.a = treeSet;
        this.b = fieldIndex;
        this.c = documentKey;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        SortedSet sortedSet = this.a;
        FieldIndex fieldIndex = this.b;
        DocumentKey documentKey = this.c;
        SQLiteIndexManager.g(sortedSet, fieldIndex, documentKey, (Cursor) obj);
    }
}
