/*
 * Forwards each accepted Cursor, after two held objects, to one of two static helpers chosen by
 * the selector.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class u implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Here the selector comes first, before the two held objects.
     */
    public u(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            // Selector 0 needs a SQLiteMutationQueue and a List, while any other selector needs a
            // boolean[] and a SQLiteStatement.
            case 0:
                SQLiteMutationQueue.d((SQLiteMutationQueue) this.b, (List) this.c, (Cursor) obj);
                return;
            default:
                SQLiteSchema.e((boolean[]) this.b, (SQLiteStatement) this.c, (Cursor) obj);
                return;
        }
    }
}
