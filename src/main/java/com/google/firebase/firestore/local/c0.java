/*
 * Wraps a call to SQLiteRemoteDocumentCache.b as a Consumer. The five objects given to the
 * constructor are kept in final fields. Each time accept receives a value, they are passed on in
 * declaration order, followed by that value cast to Cursor.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;
import com.google.firebase.firestore.util.Function;

import java.util.HashMap;
import java.util.Map;

public final class c0 implements Consumer {
    public final SQLiteRemoteDocumentCache a;
    public final BackgroundQueue b;
    public final Map c;
    public final Function d;
    public final QueryContext e;

    public c0(SQLiteRemoteDocumentCache remoteDocumentCache, BackgroundQueue backgroundQueue, HashMap hashMap, Function function, QueryContext queryContext) {
        this.a = remoteDocumentCache;
        this.b = backgroundQueue;
        this.c = hashMap;
        this.d = function;
        this.e = queryContext;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        // A value that is not a Cursor fails the cast with ClassCastException before the helper
        // runs, while null passes the cast unchanged.
        SQLiteRemoteDocumentCache.b(this.a, this.b, this.c, this.d, this.e, (Cursor) obj);
    }
}
