/*
 * A Function that maps a Cursor through SQLiteLruReferenceDelegate.b when the selector is 0, and
 * through SQLitePersistence.a for any other value; it holds no other state.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Function;

public final class p implements Function {
    // Selects which callback apply() forwards to.
    public final int b;

    public p(int i) {
        this.b = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.b) {
            case 0:
                return SQLiteLruReferenceDelegate.b((Cursor) obj);
            default:
                return SQLitePersistence.a((Cursor) obj);
        }
    }
}
