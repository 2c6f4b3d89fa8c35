/*
 * Forwards each accepted Cursor with three held objects to one of two static helpers. The selector
 * picks the helper and fixes the types the held objects are cast to.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class p0 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The selector is the second argument; the first, third and fourth become b, c and d.
     */
    public p0(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        // The fields are read into locals in reverse order, but each case still passes b, c and d
        // in that order, then the Cursor.
        int i = this.a;
        Object obj2 = this.d;
        Object obj3 = this.c;
        Object obj4 = this.b;
        switch (i) {
            case 0:
                // Selector 0 expects b, c and d to be a SQLiteTargetCache, a Target and a
                // SQLiteTargetCache.TargetDataHolder.
                SQLiteTargetCache.b((SQLiteTargetCache) obj4, (Target) obj3, (SQLiteTargetCache.TargetDataHolder) obj2, (Cursor) obj);
                return;
            // Any other selector expects a SQLiteDocumentOverlayCache, a BackgroundQueue and a
            // Map.
            default:
                SQLiteDocumentOverlayCache.c((SQLiteDocumentOverlayCache) obj4, (BackgroundQueue) obj3, (Map) obj2, (Cursor) obj);
                return;
        }
    }
}
