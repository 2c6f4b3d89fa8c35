/*
 * Turns its Builder's two flags into universal-image-loader DisplayImageOptions; both flags
 * default to false, so memory and disk caching stay off unless set.
 */
package lib.page.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How loaded images are cached.
 */
public final class ImageDisplayOptions {
    public final DisplayImageOptions options;

    public ImageDisplayOptions(Builder builder) {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(builder.cacheInMemory)
                .cacheOnDisk(builder.cacheOnDisk)
                .build();
    }

    public static final class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
    }
}
