/*
 * When run, hands the held object to SQLiteSchema.a if the selector is 0, or to LocalStore.a for
 * any other selector, so the object's type must match that choice.
 */
package com.google.firebase.firestore.local;

public final class l0 implements Runnable {
    // Selects which action run() forwards to.
    public final int b;
    public final Object c;

    public l0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                SQLiteSchema.a((SQLiteSchema) this.c);
                return;
            default:
                LocalStore.a((LocalStore) this.c);
                return;
        }
    }
}
