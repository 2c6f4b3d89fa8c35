/*
 * Holds a KeyHolder and defines a key type that reuses instances from one shared deque.
 */
package lib.page.core;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;

public final class PooledKeyCache<A, B> {
    public final KeyHolder pool = new KeyHolder();

    @VisibleForTesting
    public static final class PooledKey<A> {
        /**
         * Shared by all keys; obtain synchronizes on it before taking an entry.
         */
        public static final ArrayDeque POOL;
        public int height;
        public A key;
        public int width;

        static {
            POOL = new ArrayDeque(0);
        }

        /**
         * Takes a recycled key if one is available, otherwise creates one, then resets width and
         * height to 0.
         */
        public static PooledKey obtain(Object obj) {
            PooledKey pooledKey;
            synchronized (POOL) {
                pooledKey = (PooledKey) POOL.poll();
            }
            if (pooledKey == null) {
                pooledKey = new PooledKey<>();
            }
            pooledKey.key = obj;
            pooledKey.width = 0;
            pooledKey.height = 0;
            return pooledKey;
        }

        public final boolean equals(Object obj) {
            if (!(obj instanceof PooledKey)) {
                return false;
            }
            PooledKey pooledKey = (PooledKey) obj;
            // Equal only when width, height and key all match; a null key throws
            // NullPointerException.
            return this.width == pooledKey.width && this.height == pooledKey.height && this.key.equals(pooledKey.key);
        }

        public final int hashCode() {
            // For example, width 1 and height 2 give (31 + 2) × 31 + key hash = 1023 + key hash.
            return (((this.width * 31) + this.height) * 31) + this.key.hashCode();
        }
    }
}
