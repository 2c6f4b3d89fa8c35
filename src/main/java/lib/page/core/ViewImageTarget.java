package lib.page.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * An ImageView as an image target.
 */
public class ViewImageTarget extends ImageViewAware implements ImageTarget {
    public ViewImageTarget(ImageView imageView) {
        super(imageView);
    }
}
