/*
 * Binds a SQLiteMutationQueue, a set and a list so each accepted Cursor is passed after them to
 * SQLiteMutationQueue.g. The same set and list instances go to every call and remain reachable by
 * whoever created them.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class z implements Consumer {
    public final SQLiteMutationQueue a;
    public final Set b;
    public final List c;

    public z(SQLiteMutationQueue mutationQueue, HashSet hashSet, ArrayList arrayList) {
        this.a = mutationQueue;
        this.b = hashSet;
        this.c = arrayList;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        List list = this.c;
        SQLiteMutationQueue.g(this.a, this.b, list, (Cursor) obj);
    }
}
