/*
 * Serves both as a Function and as a Supplier over the same two held objects. apply uses the
 * selector to pick between two static helpers, while get ignores the selector and always calls
 * LocalStore.k with them.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Supplier;

import java.util.Set;

public final class i implements Function, Supplier {
    // Selects which callback apply() forwards to.
    public final int b;
    /**
     * Its required type depends on how the instance is used: a SQLiteBundleCache or a Query for
     * apply, and a LocalStore for get.
     */
    public final Object c;
    public final Object d;

    public i(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        switch (this.b) {
            case 0:
                return SQLiteBundleCache.b((SQLiteBundleCache) this.c, (String) this.d, (Cursor) obj);
            // Any nonzero selector comes here, and the input must then be a MutableDocument, not a
            // Cursor.
            default:
                return SQLiteRemoteDocumentCache.c((Query) this.c, (Set) this.d, (MutableDocument) obj);
        }
    }

    @Override // com.google.firebase.firestore.util.Supplier
    public final Object get() {
        return LocalStore.k((LocalStore) this.c, (BundleMetadata) this.d);
    }
}
