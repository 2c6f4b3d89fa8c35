/*
 * Binds a SQLiteMutationQueue, a list and an int so each accepted Cursor is passed after them to
 * SQLiteMutationQueue.f. The same int and the same list instance are reused on every call.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class v implements Consumer {
    public final SQLiteMutationQueue a;
    public final List b;
    public final int c;

    public v(SQLiteMutationQueue mutationQueue, ArrayList arrayList, int i) {
        this.a = mutationQueue;
        this.b = arrayList;
        this.c = i;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        List list = this.b;
        SQLiteMutationQueue.f(this.a, list, this.c, (Cursor) obj);
    }
}
