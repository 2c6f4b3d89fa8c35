/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;

/**
 * What a listen targets: a path.
 */
public final class Target {
    public final ResourcePath path;

    public Target(ResourcePath path) {
        this.path = path;
    }

    /**
     * Only the path is compared here. The library's Target also compares filters, ordering, limit
     * and bounds.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Target && path.equals(((Target) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
