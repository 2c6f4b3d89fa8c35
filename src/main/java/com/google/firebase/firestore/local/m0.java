/*
 * Runs one of three static helpers on the held object: SQLiteSchema.k for selector 0, LocalStore.d
 * for 1, and SQLiteOverlayMigrationManager.c for every other value, each after casting the object
 * to that helper's type.
 */
package com.google.firebase.firestore.local;

public final class m0 implements Runnable {
    // Selects which action run() forwards to.
    public final int b;
    public final Object c;

    public m0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                SQLiteSchema.k((SQLiteSchema) this.c);
                return;
            case 1:
                LocalStore.d((LocalStore) this.c);
                return;
            default:
                SQLiteOverlayMigrationManager.c((SQLiteOverlayMigrationManager) this.c);
                return;
        }
    }
}
