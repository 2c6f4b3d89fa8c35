package lib.page.core;

/**
 * One cached ad.
 */
public final class AdCacheEntry {
}
