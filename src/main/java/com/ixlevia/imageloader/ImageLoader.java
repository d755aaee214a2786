/*
 * Builds and starts Glide image loads through a fluent request: a static load overload wraps a
 * resource id, a string or a Uri as the model in an ImageRequest, the setters record options, and
 * into(ImageView) turns them into one Glide RequestBuilder. init stores the application context,
 * which the two cache-clearing methods need, so init must run before either of them.
 */
package com.ixlevia.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading on Glide: {@code ImageLoader.load(url).placeHolder(res).isCircle(true).into(view)}.
 */
public class ImageLoader {

    /**
     * Set by init and used only for the cache calls; loads take their Glide instance from the
     * view.
     */
    private static Context mContext;

    private ImageLoader() {
    }

    public static void init(Context context, ImageBuilder builder) {
        // The application context outlives any activity, so holding it statically keeps no screen
        // alive.
        mContext = context.getApplicationContext();
    }

    /** a drawable resource */
    public static ImageRequest load(int res) {
        return new ImageRequest(res);
    }

    /** a url or a local file path */
    public static ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    public static ImageRequest load(Uri uri) {
        return new ImageRequest(uri);
    }

    /**
     * Clears the disk cache on a worker thread, as Glide requires.
     */
    public static void clearDiskCache() {
        new Thread(() -> Glide.get(mContext).clearDiskCache()).start();
    }

    /**
     * Clears the memory cache; call it on the main thread.
     */
    public static void clearMemoryCache() {
        Glide.get(mContext).clearMemory();
    }

    /**
     * One load: its options, then {@link #into(ImageView)} starts it, bound to the view's screen.
     */
    public static class ImageRequest {
        /**
         * One of Integer, String or Uri, as the three load overloads are its only sources.
         */
        private final Object model;
        private boolean isCircle;
        /**
         * Zero means unset, as the zero default of this field and of error shows; into applies
         * each only when it is non-zero.
         */
        private int placeHolder;
        private int error;
        private boolean showOriginSize;
        private boolean isGif;
        private ImageCallback callback;

        private ImageRequest(Object model) {
            this.model = model;
        }

        /** crop the image to a circle */
        public ImageRequest isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        /** shown while loading */
        public ImageRequest placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        /** shown when the load fails */
        public ImageRequest error(int error) {
            this.error = error;
            return this;
        }

        /** load the image at its own size instead of the view's */
        public ImageRequest showOriginSize(boolean showOriginSize) {
            this.showOriginSize = showOriginSize;
            return this;
        }

        /** play the image as an animated gif */
        public ImageRequest isGif(boolean isGif) {
            this.isGif = isGif;
            return this;
        }

        public ImageRequest callback(ImageCallback callback) {
            this.callback = callback;
            return this;
        }

        public void into(ImageView view) {
            RequestManager manager = Glide.with(view);
            if (isGif) {
                // Both branches share the generic helper, so gif and still loads apply the same
                // model and options.
                into(manager.asGif(), view);
            } else {
                into(manager.asDrawable(), view);
            }
        }

        private <R extends Drawable> void into(RequestBuilder<R> builder, ImageView view) {
            if (model instanceof Integer) {
                // The model's runtime type picks the Glide load overload: Integer is a resource,
                // Uri a Uri, and everything else is cast to String, including a null from
                // load(String).
                builder = builder.load((Integer) model);
            } else if (model instanceof Uri) {
                builder = builder.load((Uri) model);
            } else {
                builder = builder.load((String) model);
            }
            RequestOptions options = new RequestOptions();
            if (placeHolder != 0) options = options.placeholder(placeHolder);
            if (error != 0) options = options.error(error);
            if (isCircle) options = options.circleCrop();
            // SIZE_ORIGINAL keeps the decoded image at its source dimensions rather than the
            // view's measured size.
            if (showOriginSize) options = options.override(Target.SIZE_ORIGINAL);
            builder = builder.apply(options);
            if (callback != null) {
                // A final copy for the anonymous listener, taken when the load starts.
                final ImageCallback imageCallback = callback;
                builder = builder.listener(new RequestListener<R>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
                        imageCallback.onLoadFailed(view);
                        // Returning false leaves the event unconsumed, so Glide still shows the
                        // error drawable in the view after the hook.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
                        imageCallback.onLoadSuccess(view, resource);
                        // Returning false lets Glide go on to set the resource into the view, so
                        // the callback sees the image just before it appears.
                        return false;
                    }
                });
            }
            // Starts the load with every setting above; a new into call on the same view starts a
            // new load.
            builder.into(view);
        }
    }
}
