/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.model.mutation;

/**
 * The mutations written together, by batch id.
 */
public final class MutationBatch {
    public final int batchId;
    public final String mutations;

    public MutationBatch(int batchId, String mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }
}
