/*
 * Stand-in for firebase-firestore (not served by any registry): only what the local store's
 * row callbacks call, written from those callers.
 */
package com.google.firebase.firestore.bundle;

/**
 * A loaded bundle's id, version and creation time.
 */
public final class BundleMetadata {
    public final String bundleId;
    public final int version;
    public final long createTime;

    public BundleMetadata(String bundleId, int version, long createTime) {
        this.bundleId = bundleId;
        this.version = version;
        this.createTime = createTime;
    }
}
