/*
 * A Runnable with three outcomes chosen by the selector. Selectors 0 and 1 call SQLiteSchema.c and
 * SQLiteSchema.g on the held object, and anything else hands it to IndexBackfiller.Scheduler.a.
 */
package com.google.firebase.firestore.local;

public final class j0 implements Runnable {
    // Selects which action run() forwards to.
    public final int b;
    /**
     * Must be a SQLiteSchema for selectors 0 and 1 and an IndexBackfiller.Scheduler otherwise.
     */
    public final Object c;

    public j0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                SQLiteSchema.c((SQLiteSchema) this.c);
                return;
            case 1:
                SQLiteSchema.g((SQLiteSchema) this.c);
                return;
            default:
                IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) this.c);
                return;
        }
    }
}
