/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

public final class MemoryLruReferenceDelegate {
    private MemoryLruReferenceDelegate() {
    }

    /** Keeps the highest sequence number. */
    public static void a(long[] highest, Long sequenceNumber) {
        highest[0] = Math.max(highest[0], sequenceNumber);
    }
}
