package com.ixlevia.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Result of one load, called on the main thread. The image is still set into the view after
 * these hooks run. Both do nothing here.
 */
public class ImageCallback {

    /** the image was loaded */
    public void onLoadSuccess(ImageView view, Drawable drawable) {
    }

    /** the image could not be loaded */
    public void onLoadFailed(ImageView view) {
    }
}
