/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

/**
 * Counts the documents that a query read.
 */
public final class QueryContext {
    public int documentReadCount;

    public void incrementDocumentReadCount() {
        documentReadCount++;
    }
}
