package lib.page.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The app ids bundled for ad platforms, by platform id; this build bundles none.
 */
public final class PlatformIds {
    private static final Map<Integer, String> IDS = new HashMap<>();

    private PlatformIds() {
    }

    public static String get(int platform, String defaultId) {
        // IDS is never filled, so every call returns defaultId.
        String id = IDS.get(platform);
        return id != null ? id : defaultId;
    }
}
