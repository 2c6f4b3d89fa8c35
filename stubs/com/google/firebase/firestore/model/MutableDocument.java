/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.model;

/**
 * A document and its contents.
 */
public final class MutableDocument implements Document {
    public final DocumentKey key;
    public final String contents;

    public MutableDocument(DocumentKey key, String contents) {
        this.key = key;
        this.contents = contents;
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }
}
