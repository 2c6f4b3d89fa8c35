/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * The local store's state that its steps change.
 */
public final class LocalStore {
    public boolean started;
    public int nextTargetId = 1;
    public final Map<String, BundleMetadata> bundles = new HashMap<>();

    public static void a(LocalStore store) {
        store.started = true;
    }

    /** Allocates a target id. */
    public static void d(LocalStore store) {
        store.nextTargetId++;
    }

    /** Saves the bundle's metadata; gives what was saved under its id before. */
    public static BundleMetadata k(LocalStore store, BundleMetadata metadata) {
        return store.bundles.put(metadata.bundleId, metadata);
    }
}
