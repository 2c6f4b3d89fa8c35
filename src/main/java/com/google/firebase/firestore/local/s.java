/*
 * Passes each accepted Cursor, with the held object, to SQLiteMutationQueue.b when the selector is
 * 0, or to SQLiteSchema.h for any other selector.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

public final class s implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Cast to SQLiteMutationQueue or to Consumer according to the selector, so it must match the
     * case chosen.
     */
    public final Object b;

    public s(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteMutationQueue.b((SQLiteMutationQueue) this.b, (Cursor) obj);
                return;
            default:
                SQLiteSchema.h((Consumer) this.b, (Cursor) obj);
                return;
        }
    }
}
