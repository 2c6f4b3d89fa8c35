/*
 * Wraps its own universal-image-loader instance so that each display target shows only the image
 * it asked for last. displayImage records the target's id against the uri in the engine's shared
 * map and starts a plain load. On completion the bitmap is set only if release finds that entry
 * unchanged; otherwise the caller's listener hears a cancel. init must run before displayImage,
 * since the wrapped loader needs its configuration first.
 */
package lib.page.core;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The ad images' loader: universal-image-loader fetches and caches; the engine keeps which uri
 * each target is to show.
 */
public final class AdImageLoader {
    public static AdImageLoader instance;

    public ImageLoadConfig configuration;
    public final ImageLoadEngine engine = new ImageLoadEngine();
    /**
     * An anonymous subclass gives this object a loader instance separate from the library's shared
     * getInstance one; init configures it.
     */
    private final ImageLoader loader = new ImageLoader() {
    };

    public static synchronized AdImageLoader getInstance() {
        if (instance == null) {
            instance = new AdImageLoader();
        }
        return instance;
    }

    public synchronized void init(ImageLoadConfig config) {
        configuration = config;
        loader.init(config.configuration);
    }

    /**
     * Loads the uri and shows it in the target, unless the target's key was removed meanwhile.
     */
    public void displayImage(final String uri, final ImageAware target, final ImageLoadingListener listener) {
        // Writing the uri under the target's id replaces any earlier entry, so an older load for
        // the same target fails release and leaves the view alone. Example: id 7 asks for A, then
        // B; if A finishes first, it finds B and is reported cancelled.
        final Integer id = target.getId();
        engine.cacheKeys.put(id, uri);
        loader.loadImage(uri, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (listener != null) {
                    listener.onLoadingStarted(imageUri, target.getWrappedView());
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The entry is removed only if it is still this load's; the result does not change
                // the failure report.
                release();
                if (listener != null) {
                    listener.onLoadingFailed(imageUri, target.getWrappedView(), failReason);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A lost entry means a newer request took this target over or the entry was
                // already removed, so the bitmap is dropped.
                if (!release()) {
                    onLoadingCancelled(imageUri, view);
                    return;
                }
                target.setImageBitmap(loadedImage);
                if (listener != null) {
                    listener.onLoadingComplete(imageUri, target.getWrappedView(), loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (listener != null) {
                    listener.onLoadingCancelled(imageUri, target.getWrappedView());
                }
            }

            /** Removes the target's key if it is still this load's; true if it was. */
            private boolean release() {
                // Locking the synchronized map itself makes the compare and the remove one step,
                // so two finishing loads cannot both claim one entry.
                synchronized (engine.cacheKeys) {
                    if (!uri.equals(engine.cacheKeys.get(id))) {
                        return false;
                    }
                    engine.cacheKeys.remove(id);
                    return true;
                }
            }
        });
    }
}
