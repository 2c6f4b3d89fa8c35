package lib.page.core;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Told how an image load goes.
 */
public interface ImageLoadListener extends ImageLoadingListener {
}
