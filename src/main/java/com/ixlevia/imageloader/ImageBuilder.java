package com.ixlevia.imageloader;

/**
 * Settings for {@link ImageLoader#init}. The loader is enabled by default.
 */
public class ImageBuilder {

    private final boolean enableImageLoader = true;

    public boolean isEnableImageLoader() {
        return enableImageLoader;
    }
}
