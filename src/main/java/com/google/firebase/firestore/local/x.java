/*
 * Hands each accepted Cursor, after two held objects, to SQLiteMutationQueue.c when the selector
 * is 0, or to SQLiteTargetCache.c otherwise.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class x implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    /**
     * A List for selector 0 and a Consumer for any other value, with b being a SQLiteMutationQueue
     * or a SQLiteTargetCache to match.
     */
    public final Object c;

    public x(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteMutationQueue.c((SQLiteMutationQueue) this.b, (List) this.c, (Cursor) obj);
                return;
            default:
                SQLiteTargetCache.c((SQLiteTargetCache) this.b, (Consumer) this.c, (Cursor) obj);
                return;
        }
    }
}
