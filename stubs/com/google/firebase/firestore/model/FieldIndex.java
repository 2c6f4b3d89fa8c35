/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.model;

/**
 * An index over a collection group, by its id.
 */
public final class FieldIndex {
    public final int indexId;
    public final String collectionGroup;

    public FieldIndex(int indexId, String collectionGroup) {
        this.indexId = indexId;
        this.collectionGroup = collectionGroup;
    }
}
