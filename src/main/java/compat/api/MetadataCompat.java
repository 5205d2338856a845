/*
 * Static factory returning a fresh default BitmapParams for MediaMetadataRetriever.
 */
package compat.api;

import android.media.MediaMetadataRetriever;

public final class MetadataCompat {

    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }
}
