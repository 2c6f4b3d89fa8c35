/*
 * Forwards one accepted value, chosen by the selector, either to a static helper together with the
 * held object or, in the default case, to addFieldIndex on the held IndexManager.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class g implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Holds a long[], List, Consumer or IndexManager depending on the selector; a mismatch fails
     * the cast inside accept.
     */
    public final Object b;

    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                MemoryLruReferenceDelegate.a((long[]) this.b, (Long) obj);
                return;
            case 1:
                SQLiteIndexManager.e((List) this.b, (Cursor) obj);
                return;
            case 2:
                SQLiteLruReferenceDelegate.c((Consumer) this.b, (Cursor) obj);
                return;
            // Every selector above 2 reaches this case, where the accepted value must be a
            // FieldIndex rather than a Cursor.
            default:
                ((IndexManager) this.b).addFieldIndex((FieldIndex) obj);
                return;
        }
    }
}
