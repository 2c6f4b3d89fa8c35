/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.index;

import com.google.firebase.firestore.model.DocumentKey;

/**
 * One value of an index for a document; entries order by index, value, then document.
 */
public final class IndexEntry implements Comparable<IndexEntry> {
    public final int indexId;
    public final String value;
    public final DocumentKey documentKey;

    public IndexEntry(int indexId, String value, DocumentKey documentKey) {
        this.indexId = indexId;
        this.value = value;
        this.documentKey = documentKey;
    }

    @Override
    public int compareTo(IndexEntry other) {
        int result = Integer.compare(indexId, other.indexId);
        if (result == 0) {
            result = value.compareTo(other.value);
        }
        return result != 0 ? result : documentKey.compareTo(other.documentKey);
    }
}
