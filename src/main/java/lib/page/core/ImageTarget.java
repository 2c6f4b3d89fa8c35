package lib.page.core;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Where a loaded image is shown.
 */
public interface ImageTarget extends ImageAware {
}
