/*
 * Builds the universal-image-loader configuration from a context and optional parts, and keeps the
 * disk cache beside it so holders can reach it directly. Only code in this package, through
 * Builder.build, creates instances.
 */
package lib.page.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The image loader's configuration.
 */
public final class ImageLoadConfig {
    public final ImageLoaderConfiguration configuration;
    /**
     * The same object the builder was given, or null when none was set.
     */
    public final DiskCache diskCache;

    ImageLoadConfig(ImageLoaderConfiguration configuration, DiskCache diskCache) {
        this.configuration = configuration;
        this.diskCache = diskCache;
    }

    public static final class Builder {
        private final Context context;
        public ImageDisplayOptions displayOptions;
        public FileNameGenerator fileNameGenerator;
        public DiskCache diskCache;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageLoadConfig build() {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
            // Each part is applied only when set, so an unset display option, file name generator
            // or disk cache leaves the library's default in place.
            if (displayOptions != null) {
                builder.defaultDisplayImageOptions(displayOptions.options);
            }
            if (fileNameGenerator != null) {
                builder.diskCacheFileNameGenerator(fileNameGenerator);
            }
            if (diskCache != null) {
                builder.diskCache(diskCache);
            }
            return new ImageLoadConfig(builder.build(), diskCache);
        }
    }
}
