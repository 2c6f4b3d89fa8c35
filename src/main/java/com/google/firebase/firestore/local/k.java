/*
 * Forwards each accepted value to one of two static helpers together with two objects fixed at
 * construction. The selector decides which helper runs and how the held objects and the value are
 * cast.
 */
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

public final class k implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * First argument of the helper: a SQLiteIndexManager for selector 0, a
     * MemoryIndexManager.MemoryCollectionParentIndex otherwise.
     */
    public final Object b;
    public final Object c;

    public k(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteIndexManager.a((SQLiteIndexManager) this.b, (Document) this.c, (IndexEntry) obj);
                return;
            // For nonzero selectors the accepted value is a ResourcePath and the second held
            // object a SQLiteStatement.
            default:
                SQLiteSchema.f((MemoryIndexManager.MemoryCollectionParentIndex) this.b, (SQLiteStatement) this.c, (ResourcePath) obj);
                return;
        }
    }
}
