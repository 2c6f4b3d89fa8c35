package lib.page.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The loads under way: target id to the uri it is to show. A load whose key is gone shows
 * nothing.
 */
public final class ImageLoadEngine {
    /**
     * Single calls are synchronized. Check-then-remove steps still have to hold the map's lock.
     */
    public final Map<Integer, String> cacheKeys = Collections.synchronizedMap(new HashMap<Integer, String>());
}
