/*
 * Hands each accepted Cursor, with the held object, to SQLiteTargetCache.e when the selector is 0,
 * or to SQLiteOverlayMigrationManager.a for any other selector.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.Set;

public final class q0 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * A SQLiteTargetCache for selector 0, a Set otherwise; the wrong type fails the cast in
     * accept.
     */
    public final Object b;

    public q0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteTargetCache.e((SQLiteTargetCache) this.b, (Cursor) obj);
                return;
            default:
                SQLiteOverlayMigrationManager.a((Set) this.b, (Cursor) obj);
                return;
        }
    }
}
