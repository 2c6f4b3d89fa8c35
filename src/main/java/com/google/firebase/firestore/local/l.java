/*
 * A Comparator whose order comes from a static helper picked by the selector. It compares
 * FieldIndex values when the selector is 0 and MutationBatch values otherwise, so an instance can
 * only order elements of the type its selector expects.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.Comparator;

public final class l implements Comparator {
    // Selects which comparison compare() forwards to.
    public final int b;

    public l(int i) {
        this.b = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.b) {
            case 0:
                return SQLiteIndexManager.d((FieldIndex) obj, (FieldIndex) obj2);
            default:
                return SQLiteMutationQueue.k((MutationBatch) obj, (MutationBatch) obj2);
        }
    }
}
