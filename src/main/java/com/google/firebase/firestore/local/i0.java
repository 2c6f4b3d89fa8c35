/*
 * Runs one of two static SQLiteSchema helpers on the held schema: SQLiteSchema.i when the selector
 * is 0, and SQLiteSchema.r for any other value, such as 1 or 5.
 */
package com.google.firebase.firestore.local;

public final class i0 implements Runnable {
    // Selects which action run() forwards to.
    public final int b;
    public final SQLiteSchema c;

    public i0(SQLiteSchema schema, int i) {
        this.b = i;
        this.c = schema;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                SQLiteSchema.i(this.c);
                return;
            default:
                SQLiteSchema.r(this.c);
                return;
        }
    }
}
