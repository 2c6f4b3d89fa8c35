/*
 * Routes each Cursor it receives to one of two static helpers, chosen by the int given at
 * construction, passing along the held owner object, background queue and map.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class d0 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Cast to the owner type of the chosen case at each call, so it must match the selector: a
     * SQLiteRemoteDocumentCache for 0, a SQLiteDocumentOverlayCache otherwise.
     */
    public final Object d;
    public final BackgroundQueue b;
    public final Map c;

    public d0(Object obj, BackgroundQueue backgroundQueue, Map map, int i) {
        this.a = i;
        this.d = obj;
        this.b = backgroundQueue;
        this.c = map;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SQLiteRemoteDocumentCache.d((SQLiteRemoteDocumentCache) this.d, this.b, this.c, (Cursor) obj);
                return;
            // Every selector value other than 0 lands here, so both 1 and -7 go to
            // SQLiteDocumentOverlayCache.f.
            default:
                SQLiteDocumentOverlayCache.f((SQLiteDocumentOverlayCache) this.d, this.b, this.c, (Cursor) obj);
                return;
        }
    }
}
