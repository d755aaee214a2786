/*
 * Serializable holder of thumbnail and source image locations as strings; the Uri constructor
 * stores each Uri's toString form.
 */
package com.torvolio.common.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String thumb;
    public String source;

    public ImageBean() {
    }

    public ImageBean(Uri thumb, Uri source) {
        this.thumb = thumb.toString();
        this.source = source.toString();
    }


    public ImageBean(String thumb, String source) {
        this.thumb = thumb;
        this.source = source;
    }

}
