/*
 * A Function that turns each Cursor into the result of SQLiteBundleCache.a, always passing the
 * string captured at construction as the second argument.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Function;

public final class h implements Function {
    public final String b;

    public h(String str) {
        this.b = str;
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        String str = this.b;
        return SQLiteBundleCache.a((Cursor) obj, str);
    }
}
