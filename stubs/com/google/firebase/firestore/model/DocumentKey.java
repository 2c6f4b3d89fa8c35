/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.model;

/**
 * A document's path.
 */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath path;

    /**
     * Any path length is taken here, while Firestore's DocumentKey rejects an odd one.
     */
    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    public static DocumentKey fromPathString(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.canonicalString().compareTo(other.path.canonicalString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
