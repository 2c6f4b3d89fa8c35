/*
 * Binds a SQLiteIndexManager and a map so each accepted Cursor is passed, after them, to
 * SQLiteIndexManager.b. The same map instance is given on every call.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class o implements Consumer {
    public final SQLiteIndexManager a;
    public final Map b;

    public o(SQLiteIndexManager indexManager, HashMap hashMap) {
        this.a = indexManager;
        this.b = hashMap;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        Map map = this.b;
        SQLiteIndexManager.b(this.a, map, (Cursor) obj);
    }
}
