/*
 * Replacement for the media picker library (com.media.picker, not on Maven Central): one picked
 * image.
 */
package com.media.picker.bean;

import android.net.Uri;

public final class ImageMedia {
    private final Uri uri;

    public ImageMedia(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
