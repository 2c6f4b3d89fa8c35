/*
 * Passes each accepted Cursor, with the held object, to one of three static helpers picked by the
 * selector. The held object is cast to ArrayList, SQLiteSchema or Consumer to suit the chosen
 * case.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;

public final class m implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public m(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteIndexManager.c((ArrayList) this.b, (Cursor) obj);
                return;
            case 1:
                SQLiteSchema.n((SQLiteSchema) this.b, (Cursor) obj);
                return;
            // Selectors 2 and above all come here, so the held object must then be a Consumer.
            default:
                SQLiteSchema.q((Consumer) this.b, (Cursor) obj);
                return;
        }
    }
}
