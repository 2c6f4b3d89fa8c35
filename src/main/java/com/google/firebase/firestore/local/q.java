/*
 * Binds a SQLiteLruReferenceDelegate, an int array, a list and a ResourcePath array. Each accepted
 * Cursor is passed after them to SQLiteLruReferenceDelegate.a.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class q implements Consumer {
    public final SQLiteLruReferenceDelegate a;
    /**
     * The arrays and the list are stored without copying, so every call receives the very
     * instances the constructor's caller passed in and still holds.
     */
    public final int[] b;
    public final List c;
    public final ResourcePath[] d;

    public q(SQLiteLruReferenceDelegate referenceDelegate, int[] values, ArrayList arrayList, ResourcePath[] paths) {
        this.a = referenceDelegate;
        this.b = values;
        this.c = arrayList;
        this.d = paths;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        ResourcePath[] paths = this.d;
        SQLiteLruReferenceDelegate.a(this.a, this.b, this.c, paths, (Cursor) obj);
    }
}
