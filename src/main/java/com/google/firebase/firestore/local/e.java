/*
 * Dispatches one accepted value to one of five targets picked by the selector. The held object is
 * cast to the type that case expects, and the value is cast to Long or Cursor.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class e implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Its runtime type must match the selector's case, for example a Boolean[] for any selector
     * outside 0 to 3, or the cast in accept throws ClassCastException.
     */
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((LruGarbageCollector.RollingSequenceNumberBuffer) this.b).addElement((Long) obj);
                return;
            case 1:
                SQLiteIndexManager.h((Map) this.b, (Cursor) obj);
                return;
            case 2:
                SQLiteMutationQueue.e((SQLiteMutationQueue) this.b, (Cursor) obj);
                return;
            case 3:
                SQLiteSchema.j((SQLiteSchema) this.b, (Cursor) obj);
                return;
            default:
                SQLiteOverlayMigrationManager.b((Boolean[]) this.b, (Cursor) obj);
                return;
        }
    }
}
