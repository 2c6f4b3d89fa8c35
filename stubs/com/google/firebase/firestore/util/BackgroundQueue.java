/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the calling thread; drain() waits for all of them.
 */
public final class BackgroundQueue implements Executor {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Unlike Firestore's, this stops the pool and waits at most 10 s.
     */
    public void drain() throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
    }
}
