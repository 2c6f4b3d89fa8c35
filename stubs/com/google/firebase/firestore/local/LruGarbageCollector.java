/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import java.util.Collections;
import java.util.PriorityQueue;

public final class LruGarbageCollector {
    private LruGarbageCollector() {
    }

    /**
     * Keeps the lowest sequence numbers it is given, at most maxElements of them.
     */
    public static final class RollingSequenceNumberBuffer {
        public final PriorityQueue<Long> queue = new PriorityQueue<>(11, Collections.reverseOrder());
        private final int maxElements;

        public RollingSequenceNumberBuffer(int maxElements) {
            this.maxElements = maxElements;
        }

        public void addElement(Long sequenceNumber) {
            if (queue.size() < maxElements) {
                queue.add(sequenceNumber);
            } else if (sequenceNumber < queue.peek()) {
                queue.poll();
                queue.add(sequenceNumber);
            }
        }
    }

    /**
     * Schedules garbage collections.
     */
    public static final class GCScheduler {
        public int collections;

        public static void a(GCScheduler scheduler) {
            scheduler.collections++;
        }
    }
}
