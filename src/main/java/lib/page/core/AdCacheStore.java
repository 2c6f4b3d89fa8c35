/*
 * Lazily made holder of a Hashtable from placement name to cached ad; getInstance creates it on
 * first call under the class lock.
 */
package lib.page.core;

import java.util.Hashtable;

/**
 * The cached ads, by placement.
 */
public final class AdCacheStore {
    public static AdCacheStore instance;

    public Hashtable<String, AdCacheEntry> entries = new Hashtable<>();

    public static synchronized AdCacheStore getInstance() {
        if (instance == null) {
            instance = new AdCacheStore();
        }
        return instance;
    }
}
