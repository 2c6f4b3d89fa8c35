/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ResourcePath;

/**
 * A query of the documents of one collection.
 */
public final class Query {
    public final ResourcePath path;

    public Query(ResourcePath path) {
        this.path = path;
    }

    /**
     * Only the document's parent path is checked here. The library's Query.matches also applies
     * filters, ordering and bounds.
     */
    public boolean matches(MutableDocument document) {
        return document.getKey().path.popLast().equals(path);
    }
}
