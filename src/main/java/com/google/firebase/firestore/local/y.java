/*
 * Dispatches one accepted value by selector. Selectors 0 and 1 pass a Cursor with the held object
 * to a static helper, and any higher selector calls deleteFieldIndex on the held IndexManager with
 * the value cast to FieldIndex.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class y implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * A List, a SQLiteTargetCache.DocumentKeysHolder or an IndexManager, matching selector 0, 1 or
     * anything else.
     */
    public final Object b;

    public y(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteMutationQueue.h((List) this.b, (Cursor) obj);
                return;
            case 1:
                SQLiteTargetCache.a((SQLiteTargetCache.DocumentKeysHolder) this.b, (Cursor) obj);
                return;
            default:
                ((IndexManager) this.b).deleteFieldIndex((FieldIndex) obj);
                return;
        }
    }
}
