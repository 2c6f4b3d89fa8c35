/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MemoryIndexManager {
    private MemoryIndexManager() {
    }

    /**
     * The parents of each collection id.
     */
    public static final class MemoryCollectionParentIndex {
        public final Map<String, Set<ResourcePath>> parents = new HashMap<>();

        /**
         * Adds a collection path; true if its parent was new for its collection id.
         */
        public boolean add(ResourcePath collectionPath) {
            Set<ResourcePath> known = parents.get(collectionPath.getLastSegment());
            if (known == null) {
                known = new HashSet<>();
                parents.put(collectionPath.getLastSegment(), known);
            }
            return known.add(collectionPath.popLast());
        }
    }
}
