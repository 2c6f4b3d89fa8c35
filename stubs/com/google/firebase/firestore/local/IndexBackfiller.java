/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

public final class IndexBackfiller {
    private IndexBackfiller() {
    }

    /**
     * Schedules index backfills.
     */
    public static final class Scheduler {
        public int backfills;

        public static void a(Scheduler scheduler) {
            scheduler.backfills++;
        }
    }
}
