package lib.page.core;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * The image loader's disk cache: files in one folder, unlimited.
 */
public class FileDiskCache extends UnlimitedDiskCache {
    public FileDiskCache(File cacheDir) {
        super(cacheDir);
    }
}
